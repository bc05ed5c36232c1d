// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.account.shield.common.XmlLayoutSwitch (SDK not
// served): the pages use the app's own layouts when the app gave page settings (LoginPageConfig), else the SDK's.
package com.unicom.xiaowo.account.shield.common;

import com.unicom.xiaowo.account.shield.manager.ConfigManager;

public class XmlLayoutSwitch {
    public static boolean isEnabled() {
        return ConfigManager.getInstance().getLoginPageConfig() != null;
    }
}
