/*
 * Holds the one LessonDetailActivity given to create. Each click on a view it is attached to calls
 * _lambda$setListener$1 with that activity and the clicked view.
 */
package com.evribex.ui.activity;

import android.view.View;

/**
 * Click listener that forwards to LessonDetailActivity's first setListener handler.
 */
final class LessonDetailActivity$$Lambda$2 implements View.OnClickListener {
  private final LessonDetailActivity activity;

  private LessonDetailActivity$$Lambda$2(LessonDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LessonDetailActivity activity) {
    return new LessonDetailActivity$$Lambda$2(activity);
  }

  public void onClick(View view) {
    LessonDetailActivity._lambda$setListener$1(activity, view);
  }
}
