package com.evribex.module.nohttp.callback;

/**
 * Typed result callback. Failure gets the message, the url and the response code.
 */
public abstract class NetRequestCallback<T> {
    /**
     * <p>请求失败</p>
     *
     * @param reason 信息
     * @param url 请求地址
     * @param errorCode the response code
     */
    public abstract void onNetRequestFailed(String reason, String url, int errorCode);

    /**
     * 请求结束之后，正常返回
     *
     * @param singleResult 返回的结果
     */
    public abstract void onNetRequestSuccess(T singleResult);
}
