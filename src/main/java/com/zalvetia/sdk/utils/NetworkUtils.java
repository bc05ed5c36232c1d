/*
 * Answers connectivity questions from ConnectivityManager and TelephonyManager: whether the active
 * network is Wi-Fi, whether a SIM is present, and whether mobile data is switched on. The
 * mobile-data check is skipped when hasSim is false, and the hidden getMobileDataEnabled method is
 * called by reflection.
 */
package com.zalvetia.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class NetworkUtils {
    /**
     * Sentinel returned by getActiveNetworkType when there is no active network; it matches no
     * ConnectivityManager type.
     */
    private static final int NO_NETWORK_TYPE = -1231545315;

    /**
     * With no active network the sentinel is returned, so the result is false.
     */
    public static boolean isWifiNetwork(Context context){
        return getActiveNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * When objects is non-null, the overload looked up is the one whose single parameter has the
     * array's class. Any reflection failure, or having no SIM, yields false.
     */
    public static boolean isMobileDataEnabled(Context context, Object[] objects) {
        Method method;
        try {
            if(hasSim(context)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (objects != null) {
                    method = connectivityManager.getClass().getMethod("getMobileDataEnabled",
                            objects.getClass());
                } else {
                    method = connectivityManager.getClass().getMethod("getMobileDataEnabled");
                }
                return (boolean) method.invoke(connectivityManager, objects);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logException("ExceptionLoginLogTask", "getMobileDataState  Exception_e=",e);
        }
        return false;
    }

    /**
     * Absent and unknown states count as no SIM, and a null manager is treated as unknown. All
     * other states, including locked ones, count as present.
     */
    public static boolean hasSim(Context context){
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        int simState = TelephonyManager.SIM_STATE_UNKNOWN;
        if (telephonyManager != null) {
            simState = telephonyManager.getSimState();
        }
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false;
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }

    private static int getActiveNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null ? activeNetworkInfo.getType() : NO_NETWORK_TYPE;
    }
}
