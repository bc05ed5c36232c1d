package com.cloopen.okl.sdk.listener;

/**
 * SDK初始化回调接口
 */
public interface InitListener {
    /**
     * 初始化结果回调
     *
     * @param code 状态码
     * @param data 初始化结果数据
     */
    void initStatus(String code, String data);
}
