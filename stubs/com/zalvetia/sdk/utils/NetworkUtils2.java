// Stand-in for the carrier one-key sign-in SDK's com.zalvetia.sdk.utils.NetworkUtils2 (SDK not served): the network
// is ready when there is a connected one.
package com.zalvetia.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {
    public static boolean isNetworkReady(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
