/*
 * A load-more listener that holds one LessonRecordActivity set by create; each onLoadMore call
 * passes that activity to the static _lambda$setListener$1.
 */
package com.evribex.ui.activity;

import com.evribex.ui.view.CusListView;

final class LessonRecordActivity$$Lambda$2 implements CusListView.OnLoadMoreListener {
  private final LessonRecordActivity activity;

  private LessonRecordActivity$$Lambda$2(LessonRecordActivity activity) {
    this.activity = activity;
  }

  public static CusListView.OnLoadMoreListener create(LessonRecordActivity activity) {
    return new LessonRecordActivity$$Lambda$2(activity);
  }

  public void onLoadMore() {
    LessonRecordActivity._lambda$setListener$1(activity);
  }
}
