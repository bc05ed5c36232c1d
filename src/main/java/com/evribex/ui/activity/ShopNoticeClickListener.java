/*
 * Click listener that closes ShopNoticeActivity by calling finish from PerfectClickListener's
 * onNoDoubleClick hook.
 */
package com.evribex.ui.activity;

import android.view.View;

import com.evribex.callback.PerfectClickListener;

class ShopNoticeClickListener extends PerfectClickListener {
    final ShopNoticeActivity activity;

    ShopNoticeClickListener(ShopNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNoDoubleClick(View view) {
        activity.finish();
    }
}
