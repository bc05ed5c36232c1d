/*
 * Runs work on the main thread after a delay, through one shared instance that holds a main-looper
 * handler.
 */
package com.seltalio.plugin.afinal.kits;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public class Delivery {

    /**
     * Created on first use.
     */
    private static Delivery sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that threads racing on first use still get one instance.
     */
    public static synchronized Delivery getsInstance() {
        if (sInstance == null) {
            sInstance = new Delivery();
        }
        return sInstance;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
