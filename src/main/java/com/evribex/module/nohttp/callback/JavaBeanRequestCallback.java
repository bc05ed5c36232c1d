package com.evribex.module.nohttp.callback;

import com.alibaba.fastjson.JSON;

/**
 * Callback that parses the body into clazz with fastjson. The raw-byte onSuccess does nothing.
 */
public abstract class JavaBeanRequestCallback<T> implements BaseNetRequestCallback {
    private Class<T> clazz;
    private boolean responded;
    public JavaBeanRequestCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart() {
        responded = false;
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
     * 回调java bean类型的请求结果
     *
     * @param result JavaBean
     */
    public abstract void onSuccess(T result);

    /**
     * 请求完成时的回调
     */
    @Override
    public void onFinish() {
        // Finishing without a parsed response reports "nothing in response!" through onFailed.
        if (!responded) {
            onFailed(new Exception("nothing in response!"));
        }
    }

    /**
     * Returns clazz parsed from the JSON text.
     */
    public T parseResponse(String response) {
        T result = JSON.parseObject(response, clazz);
        responded = true;
        return result;
    }
}
