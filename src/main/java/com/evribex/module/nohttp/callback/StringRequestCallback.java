/*
 * Adapter for BaseNetRequestCallback whose start, byte-array success and finish handlers do
 * nothing; a subclass must supply the String overload of onSuccess and onFailed.
 */
package com.evribex.module.nohttp.callback;

public abstract class StringRequestCallback implements BaseNetRequestCallback {
    @Override
    public void onStart() {

    }

    /**
     * 回调请求结果
     *
     * @param NetResultByteArray 网络返回值
     */
    @Override
    public void onSuccess(byte[] NetResultByteArray) {

    }

    /**
     * 回调字符串类型的请求结果
     *
     * @param NetJsonString String
     */
    public abstract void onSuccess(String NetJsonString);

    /**
     * 请求完成时的回调
     */
    @Override
    public void onFinish() {

    }
}
