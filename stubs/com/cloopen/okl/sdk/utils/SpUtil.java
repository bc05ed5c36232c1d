// Stand-in for the cloopen one-key sign-in SDK's settings store com.cloopen.okl.sdk.utils.SpUtil (SDK not served):
// the SDK's values live in the app's SharedPreferences file "cloopen_okl_sdk".
package com.cloopen.okl.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cloopen_okl_sdk", Context.MODE_PRIVATE);
    }

    /** The stored value under key, or defValue when there is none. */
    public static Object get(Context context, String key, Object defValue) {
        Object value = prefs(context).getAll().get(key);
        return value == null ? defValue : value;
    }

    public static void clearData(Context context) {
        prefs(context).edit().clear().apply();
    }
}
