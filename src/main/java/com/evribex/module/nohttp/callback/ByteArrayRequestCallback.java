package com.evribex.module.nohttp.callback;

/**
 * Byte-level callback with empty onStart and onFinish; a failure reaches onFailed from the request.
 */
public abstract class ByteArrayRequestCallback implements BaseNetRequestCallback {
    @Override
    public void onStart() {

    }

    /**
     * 请求完成时的回调
     */
    @Override
    public void onFinish() {

    }
}
