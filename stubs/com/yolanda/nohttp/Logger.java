// Stand-in for NoHttp's Logger (com.yolanda.nohttp, not served): logs each request's url and
// answer code under a tag while debug is on.
package com.yolanda.nohttp;

import android.util.Log;

public final class Logger {

    private static String sTag = "NoHttp";
    private static boolean sDebug;

    private Logger() {
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String message) {
        if (sDebug) Log.d(sTag, message);
    }
}
