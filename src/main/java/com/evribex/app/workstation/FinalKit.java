/*
 * Static helpers over one private SharedPreferences file named final_kit, fetched from the
 * application context on every call. Writes use apply, so a value can be read at once while the
 * disk write finishes in the background. The class also holds two regex checks and reads the app's
 * version name from the package manager.
 */
package com.evribex.app.workstation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.evribex.app.App;

import java.util.regex.Pattern;

/**
 * The app's key-value store (one SharedPreferences file), with a few checks and the app version.
 * A key never written reads as "", false or 0.
 */
public class FinalKit {

    private static final String FILE = "final_kit";
    /**
     * Matches the digit 1, then a second digit from 3 to 9, then nine more digits: 11 in all, with
     * nothing before or after.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private static SharedPreferences sp() {
        return App.Companion.get().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String fetchString(String key) {
        return fetchString(key, "");
    }

    public static String fetchString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean fetchBoolean(String key) {
        return fetchBoolean(key, false);
    }

    public static boolean fetchBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int fetchInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long fetchLong(String key) {
        return sp().getLong(key, 0L);
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobile(String s) {
        // Null is rejected before matching, so the method returns false instead of throwing.
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    /**
     * The app's version name, "" when it can't be read.
     */
    public static String getVersion() {
        Context context = App.Companion.get();
        try {
            // Asks the package manager for this app's own package with no extra flags.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
