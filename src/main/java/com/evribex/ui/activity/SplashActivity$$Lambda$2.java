/*
 * A Runnable bound to one SplashActivity that calls SplashActivity._lambda$showJumpToPic$1 with
 * that activity when run; create returns a new instance on each call.
 */
package com.evribex.ui.activity;

final class SplashActivity$$Lambda$2 implements Runnable {
    private final SplashActivity activity;

    private SplashActivity$$Lambda$2(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public static Runnable create(SplashActivity splashActivity) {
        return new SplashActivity$$Lambda$2(splashActivity);
    }

    public void run() {
        SplashActivity._lambda$showJumpToPic$1(this.activity);
    }
}
