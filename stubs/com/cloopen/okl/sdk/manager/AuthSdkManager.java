// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.manager.AuthSdkManager (SDK not served): hands
// out the custom views the app registered through the core AuthSdkManager.
package com.cloopen.okl.sdk.manager;

import com.cloopen.okl.sdk.config.AuthRegisterUIConfig;

import java.util.HashMap;

public class AuthSdkManager {
    private static final AuthSdkManager instance = new AuthSdkManager();

    public static AuthSdkManager getInstance() {
        return instance;
    }

    public HashMap<String, AuthRegisterUIConfig> getRegisterUIConfigs() {
        return com.cloopen.okl.sdk.core.AuthSdkManager.getInstance().getRegisterViews();
    }
}
