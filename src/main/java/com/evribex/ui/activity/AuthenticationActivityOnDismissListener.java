/*
 * When a dialog is dismissed, passes that DialogInterface to a static AuthenticationActivity
 * handler from its dialogshow code. create is the only way to get an instance.
 */
package com.evribex.ui.activity;

import android.content.DialogInterface;

final class AuthenticationActivityOnDismissListener implements DialogInterface.OnDismissListener {
    private final AuthenticationActivity activity;

    private AuthenticationActivityOnDismissListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(AuthenticationActivity activity) {
        return new AuthenticationActivityOnDismissListener(activity);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
		AuthenticationActivity._lambda$dialogshow$2(activity, dialog);
    }
}
