/*
 * Keeps the question screen in step with its pager. Every page selection calls switchPos, and
 * scroll events are ignored.
 */
package com.evribex.ui.activity;

import android.support.v4.view.ViewPager;

class MyQuestionActivity$1 implements ViewPager.OnPageChangeListener {
    final MyQuestionActivity activity;

    MyQuestionActivity$1(MyQuestionActivity myQuestionActivity) {
        this.activity = myQuestionActivity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        this.activity.switchPos(position);
        // Only page 1 triggers a fetch, getMyReply(0), which starts from offset 0. Selecting page
        // 0 or any other page only switches position.
        if (position == 1) {
            this.activity.getMyReply(0);
        }
    }

    public void onPageScrollStateChanged(int state) {
    }
}
