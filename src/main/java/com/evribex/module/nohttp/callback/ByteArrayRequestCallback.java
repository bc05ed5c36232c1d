package com.evribex.module.nohttp.callback;

/**
 * Byte-level callback with an empty onStart. Its onFinish hands a plain Exception to onFailed.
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
        onFailed(new Exception());
    }
}
