// Stand-in for the cloopen one-key sign-in SDK's settings store com.cloopen.okl.sdk.utils.SpUtil (SDK not served):
// the SDK's values live in the app's SharedPreferences file "cloopen_okl_sdk".
package com.cloopen.okl.sdk.utils;

import android.content.Context;

public class SpUtil {
    public static void clearData(Context context) {
        context.getSharedPreferences("cloopen_okl_sdk", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
