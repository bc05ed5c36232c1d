// Stand-in for the China Mobile sign-in SDK's TokenListener, the answer to AuthnHelper.loginAuth.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int netState, JSONObject jsonObject);
}
