/*
 * Keeps the running application in a static field that onCreate fills, so code without an activity
 * can reach a context.
 */
package com.seltalio.plugin.afinal;

import android.app.Application;

/**
 * The library's application base: keeps the running instance for kits that need a context
 * without an activity (EToast, ApplicationKit).
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        // Null before onCreate runs, or when the app's application class does not extend this one.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
