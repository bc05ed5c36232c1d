/*
 * Drives carrier one-key login and routes every outcome to one registered LoginCallback. init must
 * supply the context, AuthnHelper and secret key before openLoginAuth or startOpenLogin is used.
 * startOpenLogin consumes the SdkState initialized flag, runs on the given executor and picks a
 * per-carrier path by operator name. CTCC and CUCC launch a login activity from stored access
 * codes; every other operator goes through AuthnHelper.loginAuth, whose token is encrypted into
 * the same "A<type>-<data>" shape that OneKeyLoginManager2 builds. Errors leave through
 * dispatchResult and code 1000 success through dispatchTokenResult.
 */
package com.zalvetia.sdk.tool;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.zalvetia.sdk.SdkState;
import com.zalvetia.sdk.c.StatsReporter;
import com.zalvetia.sdk.utils.CryptoUtils;
import com.zalvetia.sdk.utils.LogUtils;
import com.zalvetia.sdk.utils.LoginUtils;
import com.zalvetia.sdk.utils.NetworkUtils2;
import com.zalvetia.sdk.utils.PreferenceUtils;
import com.zalvetia.sdk.utils.StringUtils;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * OpenLoginManager 管理类
 */
public class OpenLoginManager {
    private static volatile OpenLoginManager instance;

    private Context context;
    private AuthnHelper authnHelper;
    private String secretKey;

    /**
     * Only one listener is held; setListener replaces it, and with none set every dispatch is
     * dropped without notice.
     */
    private LoginCallback listener;

    public static boolean loginFinished = false;

    private OpenLoginManager() {

    }

    public static OpenLoginManager getInstance() {
        if (instance == null) {
            synchronized (OpenLoginManager.class) {
                if (instance == null) {
                    instance = new OpenLoginManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, AuthnHelper authnHelper, String secretKey) {
        this.context = context;
        this.authnHelper = authnHelper;
        this.secretKey = secretKey;
    }

    public void setListener(LoginCallback l) {
        this.listener = l;
    }

    /**
     * Forwards an error result; loginTypeCode, loginTypeId and loginTypeDescription reach the
     * callback as errorType, errorCode and errorDesc.
     */
    public void dispatchResult(int code, String operator, String message, int loginTypeCode, String loginTypeId, String loginTypeDescription, long upTime, long authStartTime, long authEnd) {
        if (listener != null) {
            listener.onLoginResult(code, operator, message, loginTypeCode, loginTypeId, loginTypeDescription, upTime, authStartTime, authEnd);
        }
    }

    /**
     * Success forwarding: message carries the JSON body with the encrypted token, and onlyToken
     * carries the raw carrier token.
     */
    public void dispatchTokenResult(int returnCode, String operator, String message, String onlyToken, long upTime, long authStartTime, long authEnd) {
        if (listener != null) {
            listener.onTokenResult(returnCode, operator, message, onlyToken, upTime, authStartTime, authEnd);
        }
    }

    private void notifyFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Needs init to have set context; with no context it reports 1014 "未初始化" to StatsReporter
     * under "Unknown_Operator" and never reaches the listener.
     */
    public void openLoginAuth() {
        if (context != null) {
            long initElapsed = SystemClock.uptimeMillis();
            long initTimes = System.currentTimeMillis();
            try {
                LogUtils.debug("ProcessLoginLogTask", "openLoginAuthMethod start ");
                boolean networkReady = NetworkUtils2.isNetworkReady(context);
                boolean inited = SdkState.IS_INITIALIZED.get();
                // Both a ready network and a set IS_INITIALIZED flag are needed; if either is
                // missing the caller gets 1031 with the "拉起授权页请求频繁" message through
                // dispatchResult.
                if (networkReady && inited) {
                    // Stamps the start times into SdkState, reports the start with type 3, then
                    // clears IS_RUNNING.
                    SdkState.LAST_UPTIME_MS = SystemClock.uptimeMillis();
                    SdkState.INIT_TIME_MILLIS = System.currentTimeMillis();
                    StatsReporter.getInstance().reportStart(3, null, initElapsed, initTimes);
                    SdkState.IS_RUNNING = false;
                } else {
                    String operator = OperatorResolver.getInstance().resolve(context);
                    String failCodeMsg = "拉起授权页请求频繁";
                    String jsonString = StringUtils.buildErrorJson(1031, failCodeMsg, failCodeMsg);
                    dispatchResult(1031, operator, jsonString, 3, "1031", failCodeMsg, SystemClock.uptimeMillis(), initElapsed, initTimes);
                }
            } catch (Exception e) {
                // Any exception, including one from the network check, becomes a 1014 result named
                // after the exception class.
                e.printStackTrace();
                LogUtils.error("ExceptionLoginLogTask", "openLoginAuthMethod Exception_e=", e);
                String operator = OperatorResolver.getInstance().resolve(context);
                String jsonString = StringUtils.buildErrorJson(1014, e.getClass().getSimpleName(), "openLoginAuthMethod--Exception_e=" + e.toString());
                dispatchResult(1014, operator, jsonString, 3, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis(), initElapsed, initTimes);
            }
        } else {
            String operator = "Unknown_Operator";
            StatsReporter.getInstance().report(1014, operator, 3, "1", "0", StringUtils.buildErrorJson(1014, "未初始化", "未初始化"), "" + System.currentTimeMillis(), 0, 0, "1014", "未初始化", true, true);
        }
    }

    public void startOpenLogin(ExecutorService executor, final boolean isFinish, final String operator, final long authZero, final long now) {
        // getAndSet(false) lets only one caller through while the flag is true; a second call made
        // before the flag is set true again does nothing, not even a callback. In this class the
        // flag is set back to true only in the catch below.
        if (SdkState.IS_INITIALIZED.getAndSet(false)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Records when the task actually starts on the executor thread, which may be
                    // later than the call itself.
                    SdkState.AUTH_UPTIME_MS = SystemClock.uptimeMillis();
                    long init = SystemClock.uptimeMillis();
                    try {
                        LogUtils.debug("ProcessLoginLogTask", "startOpenLoginAuth isFinish", isFinish);
                        // onFinish fires before any carrier work begins, on every run of the task.
                        notifyFinish();
                        int op = -1;
                        // Maps the operator to a branch index. Each hash case is confirmed with
                        // equals, so an unmatched or colliding name stays at -1 and takes the
                        // default path. A null operator throws here and ends in the 1014 branch
                        // below.
                        switch (operator.hashCode()) {
                            case 2078865:
                                if (operator.equals("CTCC")) {
                                    op = 1;
                                }
                                break;
                            case 2079826:
                                if (operator.equals("CUCC")) {
                                    op = 0;
                                }
                                break;
                        }
                        switch (op) {
                            case 0:
                                loginCucc(operator, isFinish, init, authZero, now);
                                break;
                            case 1:
                                loginCtcc(operator, isFinish, init, authZero, now);
                                break;
                            default:
                                loginDefault(operator, isFinish, init, authZero, now);
                                break;
                        }
                    } catch (Exception e) {
                        // Reopens the gate so that a later startOpenLogin call can run again after
                        // a failure.
                        SdkState.IS_INITIALIZED.getAndSet(true);
                        e.printStackTrace();
                        LogUtils.error("ExceptionLoginLogTask", "startOpenLoginAuth Exception_e=", e);
                        String jsonString = StringUtils.buildErrorJson(1014, e.getClass().getSimpleName(), "startOpenLoginAuth--Exception_e=" + e.toString());
                        dispatchResult(1014, operator, jsonString, 3, "1014", e.getClass().getSimpleName(), init, authZero, now);
                    }
                }
            });

        }
    }


    private void loginCmcc(final String operator, final boolean isFinish, final long upTime, final long authStart, final long authEnd) {
        // The timeout is stored in seconds with a default of 4, so a stored 4 gives
        // setOverTime(4000); appId and appKey default to empty strings.
        int cmccAuthTime = PreferenceUtils.get(context, "openLoginAuthTimeOut", 4);
        authnHelper.setOverTime(cmccAuthTime * 1000);
        String appId = PreferenceUtils.get(context, "cmccAppid", new String());
        String appKey = PreferenceUtils.get(context, "cmccAppkey", new String());
        authnHelper.loginAuth(appId, appKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(int netState, JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        if (jsonObject.has("resultCode")) {
                            int code = jsonObject.optInt("resultCode");
                            // Success needs code 103000 plus a non-empty token; cmccSwitch 1, the
                            // default, encodes login type "1" and any other value encodes "5".
                            if (jsonObject.has("token") && code == 103000) {
                                String onlyToken = jsonObject.optString("token");
                                if (StringUtils.isValidString(onlyToken)) {
                                    if (1 == PreferenceUtils.get(context, "cmccSwitch", 1)) {
                                        sendLoginSuccess(operator, "1", onlyToken, isFinish, upTime, authStart, authEnd);
                                    } else {
                                        sendLoginSuccess(operator, "5", onlyToken, isFinish, upTime, authStart, authEnd);
                                    }
                                } else {
                                    // An empty token with code 103000 is reported as 1003, and the
                                    // auth activity is not closed on this path.
                                    String jsonString = StringUtils.buildErrorJson(code, LoginUtils.getResultDesc(jsonObject), "loginAuth()" + jsonObject.toString());
                                    dispatchResult(1003, operator, jsonString, 4, "" + code, LoginUtils.getResultDesc(jsonObject), upTime, authStart, authEnd);
                                }
                            } else if (code == 102101 || code == 102102 || code == 102103 || code == 200025 || code == 102507) {
                                String jsonString = StringUtils.buildErrorJson(code, LoginUtils.getResultDesc(jsonObject), "loginAuth()" + jsonObject.toString());
                                dispatchResult(1007, operator, jsonString, 4, "" + code, LoginUtils.getResultDesc(jsonObject), upTime, authStart, authEnd);
                                if (isFinish && authnHelper != null) {
                                    authnHelper.quitAuthActivity();
                                }
                            } else if (code != 200020) {
                                String jsonString = StringUtils.buildErrorJson(code, LoginUtils.getResultDesc(jsonObject), "loginAuth()" + jsonObject.toString());
                                dispatchResult(1003, operator, jsonString, 4, "" + code, LoginUtils.getResultDesc(jsonObject), upTime, authStart, authEnd);
                                if (isFinish && authnHelper != null) {
                                    authnHelper.quitAuthActivity();
                                }
                            }
                        } else {
                            // A response without resultCode still reports 1003, but with "1003" as
                            // the type id in place of a carrier code.
                            String jsonString = StringUtils.buildErrorJson(1003, LoginUtils.getResultDesc(jsonObject), "loginAuth()" + jsonObject.toString());
                            dispatchResult(1003, operator, jsonString, 4, "1003", LoginUtils.getResultDesc(jsonObject), upTime, authStart, authEnd);
                            if (isFinish && authnHelper != null) {
                                authnHelper.quitAuthActivity();
                            }
                        }
                    } else {
                        String jsonString = StringUtils.buildErrorJson(1003, "SDK获取token失败", "SDK获取token失败");
                        dispatchResult(1003, operator, jsonString, 4, "1003", "SDK获取token失败", upTime, authStart, authEnd);
                        if (isFinish && authnHelper != null) {
                            authnHelper.quitAuthActivity();
                        }
                    }
                } catch (Exception ex) {
                    // Exceptions inside the handler, including ones thrown while dispatching,
                    // become 1014 with error type 4 and close the activity when isFinish is set.
                    ex.printStackTrace();
                    LogUtils.error("ExceptionLoginLogTask", "mCMCCLoginMethod--Exception_e=" + ex.toString());
                    String jsonString = StringUtils.buildErrorJson(1014, ex.getClass().getSimpleName(), "mCMCCLoginMethod--Exception_e=" + ex.toString());
                    dispatchResult(1014, operator, jsonString, 4, "1014", ex.getClass().getSimpleName(), upTime, authStart, authEnd);
                    if (isFinish && authnHelper != null) {
                        authnHelper.quitAuthActivity();
                    }
                }
            }
        });
    }

    /**
     * Launches the CTCC login activity only when access code, number and gwAuth are all stored;
     * otherwise it only reports a start for CTCC and dispatches nothing to the listener.
     */
    private void loginCtcc(String operator, boolean isFinish, long upTime, long authStart, long authEnd) {
        String accessCode = PreferenceUtils.get(context, "ctcc_accessCode", "");
        String authWay = PreferenceUtils.get(context, "ctcc_gwAuth", "");
        String loginType = PreferenceUtils.get(context, "ctcc_number", "");
        if (StringUtils.isValidString(loginType) && StringUtils.isValidString(accessCode) && StringUtils.isValidString(authWay)) {
            StatsReporter.getInstance().markStart();
            LoginUtils.startLoginActivity(context, "CTCC", accessCode, loginType, authWay, isFinish, upTime, authStart, authEnd);
        } else {
            StatsReporter.getInstance().reportStart(3, "CTCC", authStart, authEnd);
        }
    }

    /**
     * Same pattern for CUCC, with a stored fake mobile in place of the number and an empty string
     * as the auth-way argument.
     */
    private void loginCucc(String operator, boolean isFinish, long upTime, long authStart, long authEnd) {
        String accessCode = PreferenceUtils.get(context, "cucc_accessCode", "");
        String fakeMobile = PreferenceUtils.get(context, "cucc_fakeMobile", "");
        if (StringUtils.isValidString(fakeMobile) && StringUtils.isValidString(accessCode)) {
            StatsReporter.getInstance().markStart();
            LoginUtils.startLoginActivity(context, "CUCC", accessCode, fakeMobile, "", isFinish, upTime, authStart, authEnd);
        } else {
            StatsReporter.getInstance().reportStart(3, "CUCC", authStart, authEnd);
        }
    }

    /**
     * Every operator other than CTCC and CUCC, including an empty name, ends up on the CMCC
     * AuthnHelper flow after markStart.
     */
    private void loginDefault(final String operator, final boolean isFinish, final long upTime, final long authStart, final long authEnd) {
        StatsReporter.getInstance().markStart();
        loginCmcc(operator, isFinish, upTime, authStart, authEnd);
    }

    /**
     * Builds the same payload as OneKeyLoginManager2.sendOneKeyToken but without the "au" mobile
     * field or the "nlt" flag, and quits the auth activity after dispatching rather than before.
     * With loginType "1", appId "abc" and accountFlag "1" the token reads "A1abc-" followed by the
     * encoded data.
     */
    private void sendLoginSuccess(final String operator, final String loginType, final String token, final boolean finalIsFinish, long upTime, long authStart, long authEnd) {
        try {
            String appId = PreferenceUtils.get(context, "appId", "");
            String accountFlag = PreferenceUtils.get(context, "accountFlag", "");
            JSONObject plainJson = new JSONObject();
            plainJson.put("ap", appId);
            plainJson.put("tk", token);
            plainJson.put("dd", PreferenceUtils.get(context, "DID", ""));
            plainJson.put("ud", PreferenceUtils.get(context, "uuid", ""));
            plainJson.put("vs", "2.3.4.1");
            plainJson.put("tp", "0");

            // 由密钥派生 key 与 IV，前 16 位为 key
            String keyIv = CryptoUtils.generateKey(secretKey);
            // The first 16 characters become the key and the remainder the IV; a string shorter
            // than 16 throws into the 1014 catch.
            String key = keyIv.substring(0, 16);
            String iv = keyIv.substring(16); // 剩余的就是 IV

            // 加密数据
            byte[] encrypted = CryptoUtils.encrypt(plainJson.toString().getBytes("utf-8"), key, iv);

            // Base64 无填充编码
            String encryptedData = Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            // encryptedData is URL-safe Base64 on one line without "=" padding, so 16 encrypted
            // bytes encode to 22 characters instead of 24.
            JSONObject body = new JSONObject();

            if (StringUtils.isValidString(accountFlag) && "1".equals(accountFlag)) {
                body.put("token", "A" + loginType + appId + "-" + encryptedData);
            } else {
                body.put("token", "A" + loginType + "-" + encryptedData);
            }
            String jsonData = body.toString();
            // Resets the stored "timeend" value to 0 before success is reported.
            PreferenceUtils.put(context, "timeend", 0L);
            dispatchTokenResult(1000, operator, jsonData, token, upTime, authStart, authEnd);
            if (finalIsFinish && authnHelper != null) {
                authnHelper.quitAuthActivity();
            }
        } catch (Exception e) {
            String jsonString = StringUtils.buildErrorJson(1014, e.getClass().getSimpleName(), "getMobileNum--Exception_e=" + e.toString());
            LogUtils.error("ExceptionLoginLogTask", "getMobileNum Exception_e=", e);
            dispatchResult(1014, operator, jsonString, 3, "1014", e.getClass().getSimpleName(), upTime, authStart, authEnd);
            if (finalIsFinish && authnHelper != null) {
                authnHelper.quitAuthActivity();
            }
        }

    }

    /**
     * onFinish fires when a login task starts, onTokenResult receives success with code 1000, and
     * onLoginResult receives every error code.
     */
    public interface LoginCallback {
        void onFinish();

        void onTokenResult(int code, String operator, String result, String onlyToken, long upTime, long authStart, long authEnd);

        void onLoginResult(int code, String operator, String result, int errorType, String errorCode, String errorDesc, long upTime, long authStart, long authEnd);
    }

}
