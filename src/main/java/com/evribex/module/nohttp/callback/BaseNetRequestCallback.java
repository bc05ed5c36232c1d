package com.evribex.module.nohttp.callback;

/**
 * Lifecycle callbacks for one request: start, success with raw bytes or failure, then finish.
 */
public interface BaseNetRequestCallback {
    /**
     * <p>请求开始</p>
     */
    public abstract void onStart();

    /**
     * 回调请求结果
     *
     * @param NetResultByteArray 网络返回值
     */
    public abstract void onSuccess(byte[] NetResultByteArray);

    /**
     * 失败的回调
     *
     * @param ex 异常信息
     */
    public abstract void onFailed(Exception ex);

    /**
     * <p>请求完成</p>
     */
    public abstract void onFinish();
}
