// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.account.shield.common.UiStyleHelper (SDK not served):
// in the dialog theme of the app's page settings, sizes and places the page's window (sizes in dp).
package com.unicom.xiaowo.account.shield.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;

import com.unicom.xiaowo.account.shield.LoginPageConfig;
import com.unicom.xiaowo.account.shield.LoginThemeConfig;
import com.unicom.xiaowo.account.shield.utils.DensityUtils;

public class UiStyleHelper {
    public static void applyStyle(Activity activity, LoginThemeConfig theme, LoginPageConfig page) {
        if (page == null || !page.isDialogTheme()) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.width = DensityUtils.dp2px(page.getDialogWidth());
        params.height = DensityUtils.dp2px(page.getDialogHeight());
        params.x = DensityUtils.dp2px(page.getDialogX());
        params.y = DensityUtils.dp2px(page.getDialogY());
        params.gravity = page.isDialogBottom() ? Gravity.BOTTOM : Gravity.CENTER;
        activity.getWindow().setAttributes(params);
    }
}
