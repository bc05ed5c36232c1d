// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.core.AuthResultManager (SDK not served): the
// Telecom auth page's results, passed to the same place as the other pages' (CallbackDispatcher).
package com.cloopen.okl.sdk.core;

public class AuthResultManager {
    private static final AuthResultManager instance = new AuthResultManager();

    public static AuthResultManager getInstance() {
        return instance;
    }

    public void notifyResult(String code, String msg) {
        CallbackDispatcher.getInstance().dispatch(code, msg);
    }
}
