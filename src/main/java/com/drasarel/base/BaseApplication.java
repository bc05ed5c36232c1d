package com.drasarel.base;

import android.app.Application;

/**
 * Base Application of the in-house library: keeps the running instance for static access.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
