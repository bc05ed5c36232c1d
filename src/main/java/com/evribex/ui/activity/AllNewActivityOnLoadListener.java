/*
 * Turns each SwipeRefreshView load-more event into a call to AllNewActivity's static initView
 * handler for loading more. The constructor is private, so create is the only way to build one.
 */
package com.evribex.ui.activity;

import com.evribex.ui.view.SwipeRefreshView;

final class AllNewActivityOnLoadListener implements SwipeRefreshView.OnLoadListener {
    private final AllNewActivity activity;

    private AllNewActivityOnLoadListener(AllNewActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshView.OnLoadListener create(AllNewActivity activity) {
        return new AllNewActivityOnLoadListener(activity);
    }

    @Override
    public void onLoadMore() {
		AllNewActivity._lambda$initView$1(activity);
    }
}
