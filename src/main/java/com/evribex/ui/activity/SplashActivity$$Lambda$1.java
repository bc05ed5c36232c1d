/*
 * A Runnable bound to one SplashActivity that calls SplashActivity._lambda$jumpToNextPage$0 with
 * that activity when run; create returns a new instance on each call.
 */
package com.evribex.ui.activity;

final class SplashActivity$$Lambda$1 implements Runnable {
    private final SplashActivity activity;

    private SplashActivity$$Lambda$1(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public static Runnable create(SplashActivity splashActivity) {
        return new SplashActivity$$Lambda$1(splashActivity);
    }

    public void run() {
        SplashActivity._lambda$jumpToNextPage$0(this.activity);
    }
}
