package com.evribex.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Click listener that forwards to AuthenticationActivity, wrapped in trace enter and exit calls.
 * The exit call is skipped if the handler throws.
 */
final class AuthenticationActivityOnClickListener implements View.OnClickListener {
    private final AuthenticationActivity activity;

    private AuthenticationActivityOnClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AuthenticationActivity activity) {
        return new AuthenticationActivityOnClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
		AuthenticationActivity._lambda$setListener$0(activity, view);
		NBSEventTraceEngine.onClickEventExit();
    }
}
