package com.evribex.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Click listener that forwards to LessonDetailActivity's first setListener handler, wrapped in
 * click tracing.
 */
final class LessonDetailActivity$$Lambda$2 implements View.OnClickListener {
  private final LessonDetailActivity activity;

  private LessonDetailActivity$$Lambda$2(LessonDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener lambdaFactory$(LessonDetailActivity activity) {
    return new LessonDetailActivity$$Lambda$2(activity);
  }

  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view , this);
    LessonDetailActivity._lambda$setListener$1(activity, view); NBSEventTraceEngine.onClickEventExit();
  }
}
