// Stand-in for the Sensors Analytics SDK's SALog: its log goes to android.util.Log.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

public class SALog {
    public static void i(String tag, String msg) {
        // Always writes here; the SDK logs only while enableLog is on.
        Log.i(tag, msg);
    }
}
