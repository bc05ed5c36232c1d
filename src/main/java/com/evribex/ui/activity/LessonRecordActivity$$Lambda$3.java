/*
 * A refresh listener that holds one LessonRecordActivity set by create; each onRefresh call passes
 * that activity to the static _lambda$setListener$2.
 */
package com.evribex.ui.activity;

import com.evribex.ui.view.CusListView;

final class LessonRecordActivity$$Lambda$3 implements CusListView.OnRefreshListener {
  private final LessonRecordActivity activity;

  private LessonRecordActivity$$Lambda$3(LessonRecordActivity activity) {
    this.activity = activity;
  }

  public static CusListView.OnRefreshListener create(LessonRecordActivity activity) {
    return new LessonRecordActivity$$Lambda$3(activity);
  }

  public void onRefresh() {
    LessonRecordActivity._lambda$setListener$2(activity);
  }
}
