// Stand-in for the Sensors Analytics SDK's aop.AopUtil (SDK not served): no view type is set to
// be ignored by auto tracking here.
package com.sensorsdata.analytics.android.sdk.aop;

public class AopUtil {

    public static boolean isViewIgnored(Class<?> viewType) {
        return false;
    }
}
