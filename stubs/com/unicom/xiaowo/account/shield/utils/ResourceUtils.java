// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.account.shield.utils.ResourceUtils (SDK not served):
// finds the SDK's resources by name in the app's package.
package com.unicom.xiaowo.account.shield.utils;

import android.content.Context;

public class ResourceUtils {
    public static int getAnim(Context context, String name) {
        return find(context, name, "anim");
    }

    public static int getId(Context context, String name) {
        return find(context, name, "id");
    }

    public static int getDrawable(Context context, String name) {
        return find(context, name, "drawable");
    }

    public static int getLayout(Context context, String name) {
        return find(context, name, "layout");
    }

    private static int find(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
