package com.cloopen.okl.sdk.listener;

/**
 * 弹起授权页面接口
 */
public interface OpenAuthListener {
    /**
     * 授权页拉起结果回调
     *
     * @param code  授权页拉起状态码
     * @param token token
     */


    void openAuthStatus(String code, String token);

}
