// Stand-in for Umeng's page statistics (com.umeng.analytics.MobclickAgent), part of the common
// SDK that cannot run under Robolectric (see UMConfigure): the page calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
