/*
 * Answers two small questions. One is what kind of network connection is active, given as an enum
 * or as a number. The other is how to show a byte count as a short text with a unit. The number
 * form is built from the enum form, so both always agree.
 */
package com.evribex.app.completeuserinfo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * 网络状态与文件大小显示
 */
public class NetworkUtil {

    public enum NetWorkType {
        NONE, WIFI, MOBILE
    }

    /**
     * 0 无网络，1 WiFi，2 移动或其他网络
     */
    public static int getNetworkType(Context context) {
        // Maps the enum to the documented codes. NONE, and any future constant, falls to the
        // default and becomes 0.
        switch (getNetWorkType(context)) {
            case WIFI:
                return 1;
            case MOBILE:
                return 2;
            default:
                return 0;
        }
    }

    public static NetWorkType getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service is treated the same as having no active network, so this method
        // never throws on a null manager.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network can exist without being connected, for example while it is still connecting;
        // that case also reports NONE.
        if (info == null || !info.isConnected()) {
            return NetWorkType.NONE;
        }
        // Every connected type other than Wi-Fi, such as cellular or Ethernet, is reported as
        // MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkType.WIFI : NetWorkType.MOBILE;
    }

    /**
     * 字节数转为 B、KB、MB、GB 显示，例如 1536 得 "1.5KB"
     */
    public static String convertFileSize(long size) {
        // The thresholds are powers of 1024. For example, 3,145,728 bytes is at least one MB but
        // less than one GB, so the result is "3.0MB". Locale.US keeps the decimal separator a dot
        // on every device.
        long kb = 1024, mb = kb * 1024, gb = mb * 1024;
        if (size >= gb) {
            return String.format(Locale.US, "%.1fGB", (float) size / gb);
        } else if (size >= mb) {
            return String.format(Locale.US, "%.1fMB", (float) size / mb);
        } else if (size >= kb) {
            return String.format(Locale.US, "%.1fKB", (float) size / kb);
        }
        // Sizes below 1024 are shown as whole bytes, so 512 gives "512B". Zero and negative values
        // also end here, so -5 gives "-5B".
        return size + "B";
    }
}
