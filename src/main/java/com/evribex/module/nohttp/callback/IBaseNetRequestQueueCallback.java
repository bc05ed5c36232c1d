package com.evribex.module.nohttp.callback;

/**
 * Queue callbacks keyed by what, with where naming the batch.
 */
public interface IBaseNetRequestQueueCallback {

    /**
     * <p>请求失败</p>
     *
     * @param what net请求标识
     * @param message 信息
     * @param where net请求批次标识
     * @param errorCode  错误代码
     */
    public void onNetRequestFailed(int what, String message, String where, int errorCode);

    /**
     * 请求结束之后，正常返回
     *
     * @param what net请求标识
     * @param result 返回的json
     */
    public void onNetRequestSuccess(int what, String result);
}
