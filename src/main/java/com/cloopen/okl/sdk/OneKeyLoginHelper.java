/*
 * Exposes the one-key login SDK as a single process-wide object. Its methods keep no state of
 * their own: each call goes straight to the AuthSdkManager singleton, except that debug logging
 * goes to LogUtil and cache clearing goes to SpUtil. A caller gets the object with getInstance,
 * calls init with a context and app id, and then may pre-fetch the number, configure the auth page
 * and open it. Results come back through the listener that each call takes.
 */
package com.cloopen.okl.sdk;

import android.content.Context;
import android.os.Build;

import android.support.annotation.NonNull;

import com.cloopen.okl.sdk.core.AuthSdkManager;
import com.cloopen.okl.sdk.config.AuthRegisterUIConfig;
import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.listener.InitListener;
import com.cloopen.okl.sdk.listener.LoginResultListener;
import com.cloopen.okl.sdk.listener.PhoneAuthListener;
import com.cloopen.okl.sdk.listener.PreLoginListener;
import com.cloopen.okl.sdk.utils.LogUtil;
import com.cloopen.okl.sdk.utils.SpUtil;

import org.json.JSONObject;

/**
 * 一键登录SDK入口
 */

public class OneKeyLoginHelper {
    /**
     * Volatile so that a thread reading a non-null reference also sees the constructor's writes,
     * which the unlocked check in getInstance relies on.
     */
    private static volatile OneKeyLoginHelper oneKeyLoginHelper;

    private OneKeyLoginHelper() {
    }


    /**
     * 单例模式
     *
     * @return oneKeyLoginHelper
     */
    public static OneKeyLoginHelper getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (oneKeyLoginHelper == null) {
            synchronized (OneKeyLoginHelper.class) {
                if (oneKeyLoginHelper == null) {
                    oneKeyLoginHelper = new OneKeyLoginHelper();
                }
            }
        }
        return oneKeyLoginHelper;
    }

    /**
     * 初始化方法
     *
     * @param applicationContext 必填
     * @param appId              必填
     * @param initListener       初始化回调结果
     */
    public void init(Context applicationContext, String appId, InitListener initListener) {
        // Build.VERSION.SDK_INT is the device's Android API level, which is logged under the label
        // version.
        LogUtil.log("PocessRlLog," + "appId=" + appId
                + ","+ "version=" + Build.VERSION.SDK_INT);
        AuthSdkManager.getInstance().init(applicationContext, appId, initListener);
    }

    /**
     * 预取号
     *
     * @param timeout           超时时间
     * @param preLoginListener  回调
     */
    public void reqPreLogin(int timeout, PreLoginListener preLoginListener) {
        AuthSdkManager.getInstance().reqPreLogin(timeout, preLoginListener);
    }

    /**
     * 开启授权页
     *
     * @param applicationContext 必填
     * @param loginResultListener   授权页结果回调
     */
    public void openAuth(Context applicationContext, LoginResultListener loginResultListener) {
        AuthSdkManager.getInstance().openAuth(applicationContext, loginResultListener);
    }

    /**
     * 退出当前授权页面
     */
    public void quitAuthActivity() {
        AuthSdkManager.getInstance().quitAuthActivity();
    }


    /**
     * 配置登录检验界面
     *
     * @param authUIConfig 传入UIConfig实例
     */
    public void setAuthUIConfig(AuthUIConfig authUIConfig) {
        AuthSdkManager.getInstance().setAuthUIConfig(authUIConfig);
    }

    /**
     * 设置自定义组件属性
     * @param id 自定义组件的id名称
     * @param authRegisterUIConfig 自定义组件配置
     */
    public void addCustomViewConfig(String id, AuthRegisterUIConfig authRegisterUIConfig) {
        AuthSdkManager.getInstance().addCustomViewConfig(id, authRegisterUIConfig);
    }

    /**
     * 设置服务地址
     *
     * @param url 环境地址
     */
    private void setServerUrl(@NonNull String url) {
        AuthSdkManager.getInstance().setServerUrl(url);
    }


    /**
     * 本机号码认证
     *
     * @param listener 提供结果回调监听
     */
    public void phoneAuth(PhoneAuthListener listener){
        AuthSdkManager.getInstance().phoneAuth(listener);
    }

    /**
     * 获取当前用户网络类型
     *
     * @return 网络类型
     */
    public JSONObject getNetworkType(){
       // Returns whatever JSONObject the manager builds, and this method adds nothing to it.
       return AuthSdkManager.getInstance().getNetworkType();
    }

    /**
     * 是否开启调试模式
     */
    public void setDebug(Boolean enabled) {
        LogUtil.setDebug(enabled);
    }


    /**
     * 清除缓存数据
     * @param context 上下文
     */
    public void setClearData(Context context) {
        // Clears the data through SpUtil directly, not through the manager, using the context the
        // caller passes in.
        SpUtil.clearData(context);
    }

}
