/*
 * Provides one shared, stateless group-click listener for the meeting list. It returns the result
 * of _lambda$setListener$0, and under the ExpandableListView contract true suppresses the default
 * expand or collapse.
 */
package com.evribex.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class MyMeetingActivity$$Lambda$1 implements ExpandableListView.OnGroupClickListener {
    private static final MyMeetingActivity$$Lambda$1 instance = new MyMeetingActivity$$Lambda$1();

    private MyMeetingActivity$$Lambda$1() {
    }

    public static ExpandableListView.OnGroupClickListener create() {
        return instance;
    }

    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        return MyMeetingActivity._lambda$setListener$0(expandableListView, view, groupPosition, id);
    }
}
