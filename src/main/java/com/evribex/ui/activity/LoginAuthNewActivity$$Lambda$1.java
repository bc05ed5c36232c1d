package com.evribex.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Implements the dialog callback type and forwards view clicks to the activity.
 */
final class LoginAuthNewActivity$$Lambda$1 implements ShowUploadPhotoDialog.UploadingPhotoDialog {
    private final LoginAuthNewActivity arg$1;

    private LoginAuthNewActivity$$Lambda$1(LoginAuthNewActivity loginAuthNewActivity) {
        this.arg$1 = loginAuthNewActivity;
    }

    public static ShowUploadPhotoDialog.UploadingPhotoDialog lambdaFactory$(LoginAuthNewActivity loginAuthNewActivity) {
        return new LoginAuthNewActivity$$Lambda$1(loginAuthNewActivity);
    }

    public void onClick(View view) {
        // The trace enter and exit calls bracket the handler call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        LoginAuthNewActivity._lambda$dialogshow$0(this.arg$1, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
