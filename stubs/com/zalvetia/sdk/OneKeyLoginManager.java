// Stand-in for the carrier one-key sign-in SDK com.zalvetia.sdk.OneKeyLoginManager (a carrier sign-in
// service, not served and not rebuilt). The "carrier" here is the device itself: the pre-fetch succeeds
// (1022) when the SIM reports its line number, and the sign-in hands back that number as the one-time
// token (1000) that the back end turns into the account's phone. No auth page is shown.
package com.zalvetia.sdk;

import android.app.ActivityThread;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.zalvetia.sdk.listener.GetPhoneInfoListener;
import com.zalvetia.sdk.listener.OneKeyLoginListener;
import com.zalvetia.sdk.listener.OpenLoginAuthListener;
import com.zalvetia.sdk.tool.LoginUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager instance = new OneKeyLoginManager();
    private String number;
    private LoginUIConfig portrait;
    private LoginUIConfig landscape;

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        number = lineNumber();
        if (number == null) {
            listener.getPhoneInfoStatus(1023, result("message", "无法获取本机号码"));
        } else {
            listener.getPhoneInfoStatus(1022, result("number", number.substring(0, 3) + "****" + number.substring(number.length() - 4)));
        }
    }

    public void setAuthThemeConfig(LoginUIConfig portrait, LoginUIConfig landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
    }

    public void openLoginAuth(boolean finish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (number == null) {
            openListener.getOpenLoginAuthStatus(1023, result("message", "未预取号"));
            return;
        }
        openListener.getOpenLoginAuthStatus(1000, result("message", "授权页拉起成功"));
        loginListener.getOneKeyLoginStatus(1000, result("token", number));
    }

    private static String lineNumber() {
        try {
            Context context = ActivityThread.currentApplication();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String line = tm == null ? null : tm.getLine1Number();
            return line == null || line.length() < 7 ? null : line;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String result(String key, String value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
