/*
 * Pager adapter that always reports zero pages, so a pager using it stays empty.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * Pager adapter of the training home's banner. Its caller only creates it (the banner pages come from
 * TrainMainBannerHolder), so it holds no pages.
 */
public class TrainBannerPagerAdapter extends PagerAdapter {
    private final Context context;

    public TrainBannerPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check: a page view matches only the object that is that same view.
        return view == object;
    }
}
