/*
 * Implements ShowUploadPhotoDialog's UploadingPhotoDialog callback, so a press in that dialog
 * reaches a static AuthenticationActivity handler from its dialogshow code along with the pressed
 * view.
 */
package com.evribex.ui.activity;

import android.view.View;

/**
 * Button callback for the photo upload dialog that forwards to AuthenticationActivity.
 */
final class AuthenticationActivityUploadPhotoListener implements ShowUploadPhotoDialog.UploadingPhotoDialog {
    private final AuthenticationActivity activity;

    private AuthenticationActivityUploadPhotoListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the dialog's callback interface type, so callers work against that contract and not
     * this class.
     */
    public static ShowUploadPhotoDialog.UploadingPhotoDialog create(AuthenticationActivity activity) {
        return new AuthenticationActivityUploadPhotoListener(activity);
    }

    @Override
    public void onClick(View view) {
		AuthenticationActivity._lambda$dialogshow$1(activity, view);
    }
}
