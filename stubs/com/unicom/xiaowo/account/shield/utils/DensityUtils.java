// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.account.shield.utils.DensityUtils (SDK not served):
// dp to pixels on the device's screen.
package com.unicom.xiaowo.account.shield.utils;

import android.content.res.Resources;

public class DensityUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
