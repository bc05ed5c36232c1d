/*
 * Implements the upload photo dialog's click callback for the auth activity. Each clicked view is
 * passed, with the captured activity, to the static _lambda$dialogshow$0. Every create call makes
 * a new instance.
 */
package com.evribex.ui.activity;

import android.view.View;

final class LoginAuthNewActivity$$Lambda$1 implements ShowUploadPhotoDialog.UploadingPhotoDialog {
    private final LoginAuthNewActivity activity;

    private LoginAuthNewActivity$$Lambda$1(LoginAuthNewActivity loginAuthNewActivity) {
        this.activity = loginAuthNewActivity;
    }

    public static ShowUploadPhotoDialog.UploadingPhotoDialog create(LoginAuthNewActivity loginAuthNewActivity) {
        return new LoginAuthNewActivity$$Lambda$1(loginAuthNewActivity);
    }

    public void onClick(View view) {
        LoginAuthNewActivity._lambda$dialogshow$0(this.activity, view);
    }
}
