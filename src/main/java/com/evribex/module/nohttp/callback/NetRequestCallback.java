package com.evribex.module.nohttp.callback;

/**
 * Typed result callback. Failure gets the url and an int batch id.
 */
public abstract class NetRequestCallback<T> {
    /**
     * <p>请求失败</p>
     *
     * @param url 请求地址
     * @param message 信息
     * @param where net请求批次标识
     */
    public abstract void onNetRequestFailed(String url, String message, int where);

    /**
     * 请求结束之后，正常返回
     *
     * @param singleResult 返回的结果
     */
    public abstract void onNetRequestSuccess(T singleResult);
}
