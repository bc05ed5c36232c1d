/*
 * Writes to the Android log, using the caller's simple class name, found from the stack, as the
 * tag.
 */
package com.drasarel.xutils.util;

import android.util.Log;

/**
 * Log output of the in-house library, tagged with the calling class.
 */
public class LogUtil {

    private static String tag() {
        // Index 0 is tag, 1 is d, i or e, and 2 is their caller, so tag works only when called
        // from those methods. For a caller com.a.Foo$1 the tag is Foo$1.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String name = caller.getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag(), String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(tag(), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(tag(), String.valueOf(msg));
    }
}
