package com.evribex.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Click listener that forwards to AboutUsActivity, wrapped in trace enter and exit calls.
 */
final class AboutUsActivityOnClickListener implements View.OnClickListener {
    private final AboutUsActivity activity;

    private AboutUsActivityOnClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AboutUsActivity activity) {
        return new AboutUsActivityOnClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
		// The exit call is not in a finally block, so an exception here skips it.
		AboutUsActivity._lambda$setListener$0(activity, view);
		NBSEventTraceEngine.onClickEventExit();
    }
}
