/*
 * Passes every SwipeRefreshLayout refresh event to BBSDetailActivity's static refresh handler from
 * setListener. Instances come only from create, because the constructor is private.
 */
package com.evribex.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class BBSDetailActivityOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final BBSDetailActivity activity;

    private BBSDetailActivityOnRefreshListener(BBSDetailActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(BBSDetailActivity activity) {
        return new BBSDetailActivityOnRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
		BBSDetailActivity._lambda$setListener$0(activity);
    }
}
