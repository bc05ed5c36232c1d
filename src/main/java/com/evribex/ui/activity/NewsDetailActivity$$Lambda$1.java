/*
 * Pull-to-refresh listener for the news detail screen. Each swipe refresh calls the static
 * _lambda$setListener$0 with the activity captured at creation.
 */
package com.evribex.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class NewsDetailActivity$$Lambda$1 implements SwipeRefreshLayout.OnRefreshListener {
    private final NewsDetailActivity activity;

    private NewsDetailActivity$$Lambda$1(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(NewsDetailActivity newsDetailActivity) {
        return new NewsDetailActivity$$Lambda$1(newsDetailActivity);
    }

    public void onRefresh() {
        NewsDetailActivity._lambda$setListener$0(this.activity);
    }
}
