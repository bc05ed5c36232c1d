// Stand-in for the carrier one-key sign-in SDK's com.zalvetia.sdk.utils.MacAddressUtils (SDK not served): the Wi-Fi
// interface's hardware address, or null where the system hides it.
package com.zalvetia.sdk.utils;

import android.content.Context;

import java.net.NetworkInterface;

public class MacAddressUtils {
    public static String getMacAddress(Context context) throws Exception {
        NetworkInterface wlan = NetworkInterface.getByName("wlan0");
        byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
        if (mac == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (byte b : mac) {
            text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b));
        }
        return text.toString();
    }
}
