// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.account.shield.utils.ResourceUtils (SDK not served):
// finds the SDK's resources by name in the app's package.
package com.unicom.xiaowo.account.shield.utils;

import android.content.Context;

public class ResourceUtils {
    public static int getAnim(Context context, String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }
}
