// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.registry.CustomViewRegistry (SDK not served):
// hands out the custom views the app registered through AuthSdkManager.
package com.cloopen.okl.sdk.registry;

import com.cloopen.okl.sdk.config.AuthRegisterUIConfig;
import com.cloopen.okl.sdk.core.AuthSdkManager;

import java.util.HashMap;

public class CustomViewRegistry {
    private static final CustomViewRegistry instance = new CustomViewRegistry();

    public static CustomViewRegistry getInstance() {
        return instance;
    }

    public HashMap<String, AuthRegisterUIConfig> getRegisteredViews() {
        return AuthSdkManager.getInstance().getRegisterViews();
    }
}
