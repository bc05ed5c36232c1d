/*
 * Reads this app's own version name and version code from the PackageManager. If the package
 * cannot be found, the name falls back to "" and the code to 0.
 */
package com.evribex.app.kangln.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version, sent in the pharmacy requests' headers.
 */
public class OSUtil {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
