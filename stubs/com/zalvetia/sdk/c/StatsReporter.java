// Stand-in for the carrier one-key sign-in SDK's statistics reporter com.zalvetia.sdk.c.StatsReporter (SDK not
// served; its statistics server is not rebuilt): the reports go to the Android log.
package com.zalvetia.sdk.c;

import android.os.SystemClock;
import android.util.Log;

public class StatsReporter {
    private static final StatsReporter instance = new StatsReporter();
    private long startUptime;

    public static StatsReporter getInstance() {
        return instance;
    }

    public void markStart() {
        startUptime = SystemClock.uptimeMillis();
    }

    public void reportStart(int type, String operator, long uptime, long time) {
        Log.d("StatsReporter", "start type=" + type + " operator=" + operator + " uptime=" + uptime + " time=" + time);
    }

    public void report(int code, String operator, int type, String loginType, String status, String result, String time,
                       long uptime, long authStart, String innerCode, String innerDesc, boolean finish, boolean upload) {
        Log.d("StatsReporter", "code=" + code + " operator=" + operator + " type=" + type + " result=" + result
                + " since start=" + (SystemClock.uptimeMillis() - startUptime));
    }
}
