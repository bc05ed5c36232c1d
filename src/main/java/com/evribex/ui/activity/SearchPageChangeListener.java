/*
 * Keeps SearchActivity in step with its ViewPager by reporting each newly selected page; scroll
 * events are ignored.
 */
package com.evribex.ui.activity;

import android.support.v4.view.ViewPager;

class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
    final SearchActivity activity;

    SearchPageChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Gets the selected page index and passes it to switchPos.
        activity.switchPos(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
