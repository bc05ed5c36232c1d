/*
 * Builds a click listener for one live detail activity that hands each clicked view, together with
 * that activity, to the static _lambda$initView$3. Each create call returns a new listener.
 */
package com.evribex.ui.activity;

import android.view.View;

final class LiveDetailActivity$$Lambda$4 implements View.OnClickListener {
    private final LiveDetailActivity activity;

    private LiveDetailActivity$$Lambda$4(LiveDetailActivity liveDetailActivity) {
        this.activity = liveDetailActivity;
    }

    public static View.OnClickListener create(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$4(liveDetailActivity);
    }

    public void onClick(View view) {
        LiveDetailActivity._lambda$initView$3(this.activity, view);
    }
}
