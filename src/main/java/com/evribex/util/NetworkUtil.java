/*
 * Adds a Wi-Fi check on top of the inherited network helpers.
 */
package com.evribex.util;

import android.content.Context;

/**
 * The old version's name of the network state helper; it is the current version's
 * com.evribex.app.completeuserinfo.util.NetworkUtil.
 */
public class NetworkUtil extends com.evribex.app.completeuserinfo.util.NetworkUtil {

	public static boolean isWiFiActive(Context context) {
		// True only when the inherited getNetWorkType reports NetWorkType.WIFI.
		return getNetWorkType(context) == NetWorkType.WIFI;
	}
}
