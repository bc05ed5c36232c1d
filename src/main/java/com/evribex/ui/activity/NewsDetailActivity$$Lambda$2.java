/*
 * Load-more listener for the news detail SwipeRefreshView. Each request for more data calls the
 * static _lambda$setListener$1 with the activity captured at creation.
 */
package com.evribex.ui.activity;

import com.evribex.ui.view.SwipeRefreshView;

final class NewsDetailActivity$$Lambda$2 implements SwipeRefreshView.OnLoadListener {
    private final NewsDetailActivity activity;

    private NewsDetailActivity$$Lambda$2(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    public static SwipeRefreshView.OnLoadListener create(NewsDetailActivity newsDetailActivity) {
        return new NewsDetailActivity$$Lambda$2(newsDetailActivity);
    }

    public void onLoadMore() {
        NewsDetailActivity._lambda$setListener$1(this.activity);
    }
}
