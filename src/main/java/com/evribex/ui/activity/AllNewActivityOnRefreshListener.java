/*
 * Forwards each SwipeRefreshLayout pull-to-refresh event to AllNewActivity's static refresh
 * handler from initView. The private constructor leaves create as the only way to build an
 * instance.
 */
package com.evribex.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class AllNewActivityOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final AllNewActivity activity;

    private AllNewActivityOnRefreshListener(AllNewActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(AllNewActivity activity) {
        return new AllNewActivityOnRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
		AllNewActivity._lambda$initView$0(activity);
    }
}
