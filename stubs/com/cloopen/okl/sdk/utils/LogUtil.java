// Stand-in for the cloopen one-key sign-in SDK's logger com.cloopen.okl.sdk.utils.LogUtil (SDK not served): writes
// to the Android log; plain and debug lines only while debug is on.
package com.cloopen.okl.sdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "OneKeyLogin";
    private static boolean debug;

    public static void setDebug(Boolean enabled) {
        debug = enabled;
    }

    public static void log(String message) {
        if (debug) {
            Log.i(TAG, message);
        }
    }

    public static void debug(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
