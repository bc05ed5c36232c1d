// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.helper.AuthLifecycleHelper (SDK not served):
// gives the auth page its bar colours on start and, in the dialog theme, its window size and place on resume
// (sizes in dp).
package com.cloopen.okl.sdk.helper;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.utils.DensityUtil;

public class AuthLifecycleHelper {
    public static void applyOnStart(Activity activity, AuthUIConfig config) {
        if (config == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        if (config.getStatusBarColor() != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(config.getStatusBarColor());
        }
        if (config.getNavigationBarColor() != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setNavigationBarColor(config.getNavigationBarColor());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(config.isLightColor()
                    ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public static void applyOnResume(Activity activity, AuthUIConfig config) {
        if (config == null || !config.isDialogTheme()) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.dp2px(activity, config.getDialogWidth());
        params.height = DensityUtil.dp2px(activity, config.getDialogHeight());
        params.x = DensityUtil.dp2px(activity, config.getDialogX());
        params.y = DensityUtil.dp2px(activity, config.getDialogY());
        params.gravity = config.isDialogBottom() ? Gravity.BOTTOM : Gravity.CENTER;
        window.setAttributes(params);
    }
}
