/*
 * Provides one shared, stateless group-click listener for an expandable list. It returns whatever
 * _lambda$setListener$0 decides, and under the ExpandableListView contract true marks the click as
 * handled and stops the default expand or collapse.
 */
package com.evribex.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class LivingForeshowActivity$$Lambda$1 implements ExpandableListView.OnGroupClickListener {
    private static final LivingForeshowActivity$$Lambda$1 instance = new LivingForeshowActivity$$Lambda$1();

    private LivingForeshowActivity$$Lambda$1() {
    }

    public static ExpandableListView.OnGroupClickListener create() {
        return instance;
    }

    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        return LivingForeshowActivity._lambda$setListener$0(expandableListView, view, groupPosition, id);
    }
}
