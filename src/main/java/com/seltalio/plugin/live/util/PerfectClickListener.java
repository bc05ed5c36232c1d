/*
 * Filters clicks so that subclasses receive onNoDoubleClick only for clicks that are not rapid
 * repeats on the same view.
 */
package com.seltalio.plugin.live.util;

import android.view.View;

import java.util.Calendar;

public abstract class PerfectClickListener implements View.OnClickListener {
    public static final String TAG = "PerfectClickListener";
    // 同一按钮两次点击之间的间隔须超过1000毫秒
    public  static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int id = -1;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int id = v.getId();
        // Only the last clicked view id is remembered. A click on a different view always passes
        // and restarts the timer, so clicks alternating between two views are never filtered.
        if (this.id!=id){
            this.id  = id;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
            return;
        }
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
