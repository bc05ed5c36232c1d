package com.cloopen.okl.sdk.listener;

/**
 * 授权页登录结果回调接口
 */
public interface LoginResultListener {
    /**
     * 登录回调结果
     *
     * @param result 登录结果
     * @param token  token
     */
    void loginResult(String result, String token);

}
