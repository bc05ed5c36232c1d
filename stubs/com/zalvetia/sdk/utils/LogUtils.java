// Stand-in for the carrier one-key sign-in SDK's logger com.zalvetia.sdk.utils.LogUtils (SDK not served): writes to the Android log.
package com.zalvetia.sdk.utils;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {
    public static void logException(String tag, String message, Exception e, Object... details) {
        Log.e(tag, message + join(details), e);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void debug(String tag, String message, Object... details) {
        Log.d(tag, message + join(details));
    }

    public static void logInfo(String tag, String message, Object... details) {
        Log.i(tag, message + join(details));
    }

    public static void logPermission(String tag, String message, String permission) {
        Log.i(tag, message + permission);
    }

    private static String join(Object[] details) {
        return details.length == 0 ? "" : " " + Arrays.toString(details);
    }
}
