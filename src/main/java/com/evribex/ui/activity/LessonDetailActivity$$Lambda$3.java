/*
 * Each create call builds a new listener that holds the given LessonDetailActivity. onClick passes
 * that activity and the clicked view to the static _lambda$setListener$2 and keeps no other state.
 */
package com.evribex.ui.activity;

import android.view.View;

/**
 * Click listener that forwards to LessonDetailActivity's second setListener handler.
 */
final class LessonDetailActivity$$Lambda$3 implements View.OnClickListener {
  private final LessonDetailActivity activity;

  private LessonDetailActivity$$Lambda$3(LessonDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LessonDetailActivity activity) {
    return new LessonDetailActivity$$Lambda$3(activity);
  }

  public void onClick(View view) {
    LessonDetailActivity._lambda$setListener$2(activity, view);
  }
}
