/*
 * Forwards each SwipeRefreshView load-more event to BBSDetailActivity's static handler from
 * setListener. The private constructor makes create the only way to build one.
 */
package com.evribex.ui.activity;

import com.evribex.ui.view.SwipeRefreshView;

final class BBSDetailActivityOnLoadListener implements SwipeRefreshView.OnLoadListener {
    private final BBSDetailActivity activity;

    private BBSDetailActivityOnLoadListener(BBSDetailActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshView.OnLoadListener create(BBSDetailActivity activity) {
        return new BBSDetailActivityOnLoadListener(activity);
    }

    @Override
    public void onLoadMore() {
		BBSDetailActivity._lambda$setListener$1(activity);
    }
}
