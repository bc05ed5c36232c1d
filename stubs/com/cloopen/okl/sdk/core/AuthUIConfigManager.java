// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.core.AuthUIConfigManager (SDK not served): hands
// out the auth page's settings, the ones the app gave AuthSdkManager.
package com.cloopen.okl.sdk.core;

import com.cloopen.okl.sdk.config.AuthUIConfig;

public class AuthUIConfigManager {
    private static final AuthUIConfigManager instance = new AuthUIConfigManager();

    public static AuthUIConfigManager getInstance() {
        return instance;
    }

    public AuthUIConfig getAuthUIConfig() {
        return AuthSdkManager.getInstance().getAuthUIConfig();
    }
}
