/*
 * Adapts a LessonDetailActivity to OnPlayerBackListener: create binds one activity instance, and
 * each onPlayerBack call passes that instance to the static
 * LessonDetailActivity._lambda$initPlayer$0.
 */
package com.evribex.ui.activity;

import com.evribex.module.ijkplayer.listener.OnPlayerBackListener;

final class LessonDetailActivity$$Lambda$1 implements OnPlayerBackListener {
  private final LessonDetailActivity activity;

  private LessonDetailActivity$$Lambda$1(LessonDetailActivity activity) {
    this.activity = activity;
  }

  public static OnPlayerBackListener create(LessonDetailActivity activity) {
    return new LessonDetailActivity$$Lambda$1(activity);
  }

  public void onPlayerBack() {
    LessonDetailActivity._lambda$initPlayer$0(activity);
  }
}
