package com.evribex.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Button callback for the photo upload dialog that forwards to AuthenticationActivity. Trace enter
 * and exit calls bracket the handler, with no finally block.
 */
final class AuthenticationActivityUploadPhotoListener implements ShowUploadPhotoDialog.UploadingPhotoDialog {
    private final AuthenticationActivity activity;

    private AuthenticationActivityUploadPhotoListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    public static ShowUploadPhotoDialog.UploadingPhotoDialog create(AuthenticationActivity activity) {
        return new AuthenticationActivityUploadPhotoListener(activity);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
		AuthenticationActivity._lambda$dialogshow$1(activity, view);
		NBSEventTraceEngine.onClickEventExit();
    }
}
