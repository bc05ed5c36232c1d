/*
 * Adapter with an empty progress hook, so subclasses must implement only onSuccess and onFailed.
 */
package com.evribex.callback;

public abstract class UploadListener implements IUploadListener {
    public void onUploadProgress(long currentProgress, long progressMax) {

    }
}
