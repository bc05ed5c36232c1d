/*
 * A group-click listener with no state: create always returns the one shared instance.
 * onGroupClick hands all four arguments to LessonRecordActivity._lambda$setListener$0 and returns
 * its result as the handled flag.
 */
package com.evribex.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class LessonRecordActivity$$Lambda$1 implements ExpandableListView.OnGroupClickListener {
  private static final LessonRecordActivity$$Lambda$1 instance = new LessonRecordActivity$$Lambda$1();

  private LessonRecordActivity$$Lambda$1() {
  }

  public static ExpandableListView.OnGroupClickListener create() {
    return instance;
  }

  public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
    return LessonRecordActivity._lambda$setListener$0(parent, view, groupPosition, id);
  }
}
