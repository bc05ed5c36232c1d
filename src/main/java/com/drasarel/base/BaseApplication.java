/*
 * Keeps a static reference to itself, set in onCreate, and tracks the foreground activity through
 * lifecycle callbacks. get returns null until onCreate has run.
 */
package com.drasarel.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Base Application of the in-house library: keeps the running instance for static access.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    /**
     * Only written by the lifecycle callbacks below, which run on the main thread.
     */
    private Activity currentActivity;

    public static BaseApplication get() {
        return instance;
    }

    /** The activity in front, or null. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The activity being resumed becomes the current one.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The identity check stops a late pause of another activity from clearing one that
                // has already resumed. Between a pause and the next resume there is no current
                // activity.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
