package com.cloopen.okl.sdk.listener;

/**
 * 预取号回调接口
 */
public interface PreLoginListener {
    /**
     * 预登录回调
     *
     * @param code 返回状态码，参照{@link com.cloopen.okl.sdk.utils.GlobalCode}
     * @param data 回调信息
     */
    void preLoginStatus(String code, String data);
}
