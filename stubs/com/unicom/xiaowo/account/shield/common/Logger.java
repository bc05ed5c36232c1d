// Stand-in for the China Unicom sign-in SDK's logger com.unicom.xiaowo.account.shield.common.Logger (SDK not served):
// writes to the Android log.
package com.unicom.xiaowo.account.shield.common;

import android.util.Log;

public class Logger {
    public static void error(String message) {
        Log.e("UniAccount", String.valueOf(message));
    }
}
