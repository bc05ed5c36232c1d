/*
 * Wraps a live detail activity and a string into a Runnable whose run passes both to the static
 * _lambda$report$1. Each create call builds a new wrapper that holds exactly those two values.
 */
package com.evribex.ui.activity;

final class LiveDetailActivity$$Lambda$2 implements Runnable {
    private final LiveDetailActivity activity;
    /**
     * Fixed when create is called, so later changes to the caller's variable do not reach run.
     */
    private final String arg$2;

    private LiveDetailActivity$$Lambda$2(LiveDetailActivity liveDetailActivity, String str) {
        this.activity = liveDetailActivity;
        this.arg$2 = str;
    }

    public static Runnable create(LiveDetailActivity liveDetailActivity, String str) {
        return new LiveDetailActivity$$Lambda$2(liveDetailActivity, str);
    }

    public void run() {
        LiveDetailActivity._lambda$report$1(this.activity, this.arg$2);
    }
}
