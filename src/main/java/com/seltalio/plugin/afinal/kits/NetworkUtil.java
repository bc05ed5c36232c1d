/*
 * Reports whether a network is connected and what kind, read from the ConnectivityManager's active
 * network. Both public calls treat a missing service or missing network info as no network.
 */
package com.seltalio.plugin.afinal.kits;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetworkUtil {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * Null when there is no connectivity service or no active network.
     */
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // Having an active network is not enough; it must also be connected.
        return info != null && info.isConnected();
    }

    /**
     * 0 no network, 1 Wi-Fi, 2 a mobile or other network.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Anything other than Wi-Fi, such as mobile data, Ethernet or Bluetooth, counts as
        // NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
