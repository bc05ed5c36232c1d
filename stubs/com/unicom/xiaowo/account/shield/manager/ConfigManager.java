// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.account.shield.manager.ConfigManager (SDK not
// served): the page settings the app gave the SDK. The app gives none (its carrier sign-in goes through the
// stand-in managers, which open no page), so both are null and the SDK's pages close at once.
package com.unicom.xiaowo.account.shield.manager;

import com.unicom.xiaowo.account.shield.LoginPageConfig;
import com.unicom.xiaowo.account.shield.LoginThemeConfig;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public LoginPageConfig getLoginPageConfig() {
        return null;
    }

    public LoginThemeConfig getLoginThemeConfig() {
        return null;
    }
}
