/*
 * Turns a prefixed one-key access token into an encrypted token payload and hands it to
 * OpenLoginManager's listener. setup must run first so the context and secret key are present.
 * getOneKeyLoginStatus splits the token and clears a cache, then sendOneKeyToken builds, encrypts
 * and encodes the payload and may close the login activity. Any failure is reported as code 1014
 * through OpenLoginManager.dispatchResult instead.
 */
package com.zalvetia.sdk.tool;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.sdk.base.api.ToolUtils;
import com.zalvetia.sdk.utils.CryptoUtils;
import com.zalvetia.sdk.utils.LogUtils;
import com.zalvetia.sdk.utils.PreferenceUtils;
import com.zalvetia.sdk.utils.StringUtils;
import com.zalvetia.sdk.view.OneKeyLoginActivity;

import org.json.JSONObject;

/**
 * OneKeyLoginManager2 管理类
 */
public class OneKeyLoginManager2 {
    private static volatile OneKeyLoginManager2 instance;

    private Context context;
    private String secretKey;

    /**
     * Lazy singleton; the lock taken is OpenLoginManager's class object, the same one that class's
     * own getInstance locks on.
     */
    public static OneKeyLoginManager2 getInstance() {
        if (instance == null) {
            synchronized (OpenLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager2();
                }
            }
        }
        return instance;
    }

    public void setup(Context context, String secretKey) {
        this.context = context;
        this.secretKey = secretKey;
    }

    /**
     * The first character of accessToken is the login type and the rest is the token, so "2abc"
     * gives type "2" and token "abc". The two time values are passed on as upTime and authStart.
     */
    public void getOneKeyLoginStatus(final String operator, final String accessToken, final String number, final boolean isFinish, long startOneKeyLoginTimes, long currentTimes) {
        LogUtils.debug("ProcessLoginLogTask", "_getOneKeyLoginStatus_isFinish=" + isFinish);
        if (StringUtils.isValidString(accessToken)) {
            final String loginType = accessToken.substring(0, 1);
            final String token = accessToken.substring(1);
            ToolUtils.clearCache(context);
            sendOneKeyToken(loginType, operator, token, number, isFinish, startOneKeyLoginTimes, currentTimes);

        } else {
            String jsonString = StringUtils.buildErrorJson(1014, "accessToken为空", "getOneKeyLoginStatus--accessToken为空");
            OpenLoginManager.getInstance().dispatchResult(1014, operator, jsonString, 3, "1014", "accessToken为空", SystemClock.uptimeMillis(), startOneKeyLoginTimes, currentTimes);
        }
    }

    /**
     * authEnd is read once on entry and reused on both the success and the failure path.
     */
    private void sendOneKeyToken(final String loginType, final String operator, final String token, String mobileNumber, final boolean finalIsFinish, long upTime, long authStart) {
        long authEnd = SystemClock.uptimeMillis();
        try {
            String appId = PreferenceUtils.get(context, "appId", "");
            String accountFlag = PreferenceUtils.get(context, "accountFlag", "");
            JSONObject plainJson = new JSONObject();
            plainJson.put("ap", appId);
            plainJson.put("tk", token);
            plainJson.put("au", mobileNumber);
            plainJson.put("dd", PreferenceUtils.get(context, "DID", ""));
            plainJson.put("ud", PreferenceUtils.get(context, "uuid", ""));
            plainJson.put("vs", "2.3.4.1");
            plainJson.put("tp", "0");

            // Only login type "2" adds the "nlt" flag; every other type leaves it out of the plain
            // JSON.
            if ("2".equals(loginType)) {
                plainJson.put("nlt", "1");
            }

            // 由密钥派生 key 与 IV，前 16 位为 key
            String keyIv = CryptoUtils.generateKey(secretKey);
            // Needs generateKey to return at least 16 characters; a shorter string makes substring
            // throw, which the catch reports as 1014.
            String key = keyIv.substring(0, 16);
            String iv = keyIv.substring(16); // 剩余的就是 IV

            // 加密数据
            byte[] encrypted = CryptoUtils.encrypt(plainJson.toString().getBytes("utf-8"), key, iv);

            // Base64 无填充编码
            String encryptedData = Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            JSONObject body = new JSONObject();
            if (StringUtils.isValidString(accountFlag) && "1".equals(accountFlag)) {
                // With accountFlag "1", type "2" and appId "x9", the token reads "A2x9-" followed
                // by the encoded data; otherwise it reads "A2-" followed by it.
                body.put("token", "A" + loginType + appId + "-" + encryptedData);
            } else {
                body.put("token", "A" + loginType + "-" + encryptedData);
            }
            // Here the login activity is closed before the result is dispatched, and the exception
            // path closes it too when isFinish is set.
            if (finalIsFinish) {
                finishAuthActivity();
            }
            String jsonData = body.toString();
            // Resets the stored "timeend" value to 0 before success is reported.
            PreferenceUtils.put(context, "timeend", 0L);
            OpenLoginManager.getInstance().dispatchTokenResult(1000, operator, jsonData, token, authEnd, upTime, authStart);
        } catch (Exception e) {
            e.printStackTrace();
            if (finalIsFinish) {
                finishAuthActivity();
            }
            String jsonString = StringUtils.buildErrorJson(1014, e.getClass().getSimpleName(), "getMobileNum--Exception_e=" + e.toString());
            LogUtils.error("ExceptionLoginLogTask", "getMobileNum Exception_e=", e);
            OpenLoginManager.getInstance().dispatchResult(1014, operator, jsonString, 3, "1014", e.getClass().getSimpleName(), authEnd, upTime, authStart);
        }
    }

    /**
     * Closes OneKeyLoginActivity only if its weak reference exists and still points to a live
     * instance; otherwise nothing happens.
     */
    private void finishAuthActivity() {
        if (OneKeyLoginActivity.activityReference != null) {
            OneKeyLoginActivity loginActivity = OneKeyLoginActivity.activityReference.get();
            if (loginActivity != null) {
                loginActivity.finish();
            }
        }
    }
}
