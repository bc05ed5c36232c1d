/*
 * Sends each click, together with the clicked view, to a static AuthenticationActivity handler
 * from its setListener code. create returns the plain View.OnClickListener type, so callers never
 * depend on this class.
 */
package com.evribex.ui.activity;

import android.view.View;

/**
 * Click listener that forwards to AuthenticationActivity.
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
		AuthenticationActivity._lambda$setListener$0(activity, view);
    }
}
