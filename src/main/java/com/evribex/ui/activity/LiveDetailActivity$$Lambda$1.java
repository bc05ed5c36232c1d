/*
 * Supplies one shared click listener that holds no state and forwards every click to the live
 * detail activity's static _lambda$initKSYPlayer$0, passing only the clicked view.
 */
package com.evribex.ui.activity;

import android.view.View;

final class LiveDetailActivity$$Lambda$1 implements View.OnClickListener {
    /**
     * A single instance is enough because nothing is captured, so create returns this same object
     * on every call.
     */
    private static final LiveDetailActivity$$Lambda$1 instance = new LiveDetailActivity$$Lambda$1();

    private LiveDetailActivity$$Lambda$1() {
    }

    public static View.OnClickListener create() {
        return instance;
    }

    public void onClick(View view) {
        LiveDetailActivity._lambda$initKSYPlayer$0(view);
    }
}
