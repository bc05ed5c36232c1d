// Stand-in for the carrier one-key sign-in SDK's settings store com.zalvetia.sdk.utils.PreferenceUtils (SDK not
// served): the values live in the app's SharedPreferences file "zalvetia_sdk".
package com.zalvetia.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("zalvetia_sdk", Context.MODE_PRIVATE);
    }

    /** The stored value under key when it has the default's type, else the default. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defValue) {
        Object value = prefs(context).getAll().get(key);
        return value != null && defValue != null && value.getClass() == defValue.getClass() ? (T) value : defValue;
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
