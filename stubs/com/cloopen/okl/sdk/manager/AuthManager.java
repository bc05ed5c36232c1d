// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.manager.AuthManager (SDK not served): hands out
// the auth page's settings, the ones the app gave AuthSdkManager.
package com.cloopen.okl.sdk.manager;

import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.core.AuthSdkManager;

public class AuthManager {
    private static final AuthManager instance = new AuthManager();

    public static AuthManager getInstance() {
        return instance;
    }

    public AuthUIConfig getAuthUIConfig() {
        return AuthSdkManager.getInstance().getAuthUIConfig();
    }
}
