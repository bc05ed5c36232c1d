// Stand-in for the China Mobile sign-in SDK's AuthnHelper (one-key sign-in through the carrier). No
// carrier service is reached: loginAuth answers at once with no token, only a resultDesc.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;

    private long overTime;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    /**
     * Answers at once, with no token or resultCode, unlike the SDK, which first asks the carrier.
     */
    public void loginAuth(String appId, String appKey, TokenListener listener) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("resultDesc", "no carrier sign-in service");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onGetTokenComplete(0, answer);
    }

    public void quitAuthActivity() {
    }
}
