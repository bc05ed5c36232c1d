/*
 * Reads the app's version name and version code for the running context.
 */
package com.seltalio.plugin.httplibr.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.seltalio.plugin.afinal.kits.ApplicationKit;

/**
 * The app's version.
 */
public class OSUtil {

    public static String getAppVersionName(Context context) {
        // Delegates entirely to ApplicationKit.
        return ApplicationKit.getAppVersionName(context);
    }

    /**
     * The version code, 0 when it can't be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get 0 here instead of an exception.
            return 0;
        }
    }
}
