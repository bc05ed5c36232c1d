/*
 * Shows a long-duration toast with the given text; like any toast, it must be called from a thread
 * with a looper.
 */
package com.drasarel.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the in-house library.
 */
public class T {

    public static void showLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
