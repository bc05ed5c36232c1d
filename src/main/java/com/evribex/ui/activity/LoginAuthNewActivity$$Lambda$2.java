/*
 * A dismiss listener for a dialog of the auth activity. Android calls onDismiss however the dialog
 * closes, including on cancel, and this listener then passes that dialog interface and the
 * captured activity to _lambda$dialogshow$1.
 */
package com.evribex.ui.activity;

import android.content.DialogInterface;

final class LoginAuthNewActivity$$Lambda$2 implements DialogInterface.OnDismissListener {
    private final LoginAuthNewActivity activity;

    private LoginAuthNewActivity$$Lambda$2(LoginAuthNewActivity loginAuthNewActivity) {
        this.activity = loginAuthNewActivity;
    }

    public static DialogInterface.OnDismissListener create(LoginAuthNewActivity loginAuthNewActivity) {
        return new LoginAuthNewActivity$$Lambda$2(loginAuthNewActivity);
    }

    public void onDismiss(DialogInterface dialogInterface) {
        LoginAuthNewActivity._lambda$dialogshow$1(this.activity, dialogInterface);
    }
}
