/*
 * Stores strings in one private preferences file of the running BaseApplication, and reads the
 * app's version name. Every call looks the preferences up again through BaseApplication.get, so
 * every method except getVersion needs the application to be created already.
 */
package com.drasarel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.drasarel.base.BaseApplication;

/**
 * Key-value store of the in-house library, kept in the application's shared preferences.
 */
public class FinalKit {
    private static final String NAME = "final_kit";

    private static SharedPreferences sp() {
        return BaseApplication.get().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String fetchString(String key) {
        // Gives null when the key was never written.
        return sp().getString(key, null);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background.
        sp().edit().putString(key, value).apply();
    }

    /** The app's version name, or "" before the application runs or when it has none. */
    public static String getVersion() {
        BaseApplication app = BaseApplication.get();
        if (app == null) {
            return "";
        }
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            // versionName may be absent from the manifest, and that case also gives an empty
            // string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
