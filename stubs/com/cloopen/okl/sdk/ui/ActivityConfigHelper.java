// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.ui.ActivityConfigHelper (SDK not served): the
// Telecom auth page's bar colours and dialog window, set as AuthLifecycleHelper sets them for the other pages.
package com.cloopen.okl.sdk.ui;

import android.app.Activity;

import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.helper.AuthLifecycleHelper;

public class ActivityConfigHelper {
    public static void applyOnStart(Activity activity, AuthUIConfig config) {
        AuthLifecycleHelper.applyOnStart(activity, config);
    }

    public static void applyOnResume(Activity activity, AuthUIConfig config) {
        AuthLifecycleHelper.applyOnResume(activity, config);
    }
}
