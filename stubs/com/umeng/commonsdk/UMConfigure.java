// Stand-in for Umeng's common SDK (com.umeng.umsdk:common): analytics set-up. The served jars
// (9.3.8, 9.4.4, 9.5.4) fail Robolectric's bytecode verification (VerifyError in UMConfigure), so
// this plain stand-in takes its place; it sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
