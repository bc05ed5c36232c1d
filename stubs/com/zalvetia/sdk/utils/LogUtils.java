// Stand-in for the carrier one-key sign-in SDK's logger com.zalvetia.sdk.utils.LogUtils (SDK not served): writes to the Android log.
package com.zalvetia.sdk.utils;

import android.util.Log;

public class LogUtils {
    public static void logException(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
