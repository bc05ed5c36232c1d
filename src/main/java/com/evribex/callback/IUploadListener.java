/*
 * Receives upload progress as a current/max pair, plus either success with a JSON string or
 * failure.
 */
package com.evribex.callback;

public interface IUploadListener {
    void onUploadProgress(long currentProgress, long progressMax);

    void onSuccess(String json);

    void onFailed();
}
