// Stand-in for the cloopen one-key sign-in SDK's core manager com.cloopen.okl.sdk.core.AuthSdkManager (SDK not
// served; a carrier sign-in service is not rebuilt). It keeps the page settings it is given and refuses every
// sign-in: init fails, and the number pre-fetch, the auth page and the phone check answer "not initialised", with
// no token. No auth page is opened.
package com.cloopen.okl.sdk.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cloopen.okl.sdk.config.AuthRegisterUIConfig;
import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.listener.InitListener;
import com.cloopen.okl.sdk.listener.LoginResultListener;
import com.cloopen.okl.sdk.listener.PhoneAuthListener;
import com.cloopen.okl.sdk.listener.PreLoginListener;
import com.cloopen.okl.sdk.utils.GlobalCode;
import com.cloopen.okl.sdk.utils.OperatorUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class AuthSdkManager {
    private static final AuthSdkManager instance = new AuthSdkManager();
    private final HashMap<String, AuthRegisterUIConfig> registerViews = new HashMap<>();
    private AuthUIConfig authUIConfig;
    private Context context;

    public static AuthSdkManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context;
        listener.initStatus(GlobalCode.SDK_INIT_FAIL.getCode(), GlobalCode.SDK_INIT_FAIL.getMsg());
    }

    public void reqPreLogin(int timeout, PreLoginListener listener) {
        listener.preLoginStatus(GlobalCode.SDK_INIT_UNINIT.getCode(), GlobalCode.SDK_INIT_UNINIT.getMsg());
    }

    public void openAuth(Context context, LoginResultListener listener) {
        listener.loginResult(result(GlobalCode.SDK_INIT_UNINIT), null);
    }

    public void phoneAuth(PhoneAuthListener listener) {
        listener.phoneAuthResult(result(GlobalCode.SDK_INIT_UNINIT), null);
    }

    public void quitAuthActivity() {
        // no auth page is ever open
    }

    public void setAuthUIConfig(AuthUIConfig authUIConfig) {
        this.authUIConfig = authUIConfig;
    }

    public AuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    public void addCustomViewConfig(String id, AuthRegisterUIConfig config) {
        registerViews.put(id, config);
    }

    public HashMap<String, AuthRegisterUIConfig> getRegisterViews() {
        return registerViews;
    }

    public void setServerUrl(String url) {
        // no sign-in server is reached
    }

    /** The SIM's carrier (OperatorUtil's type) and the active network's type name; empty before init. */
    public JSONObject getNetworkType() {
        JSONObject type = new JSONObject();
        if (context != null) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            try {
                type.put("operatorType", OperatorUtil.getOperatorType(context));
                type.put("networkType", info == null ? "NONE" : info.getTypeName());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return type;
    }

    private static String result(GlobalCode code) {
        try {
            return new JSONObject().put("code", code.getCode()).put("msg", code.getMsg()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
