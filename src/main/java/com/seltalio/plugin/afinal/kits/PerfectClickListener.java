/*
 * Click listener base that passes a click to onNoDoubleClick only when at least 1000 ms have
 * passed since the previous click, whichever view it came from.
 */
package com.seltalio.plugin.afinal.kits;

import android.view.View;

import java.util.Calendar;

public abstract class PerfectClickListener implements View.OnClickListener {
    public static final String TAG = "PerfectClickListener";
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int lastClickViewId = -1;

    @Override
    public void onClick(View v) {

        long currentTime = Calendar.getInstance().getTimeInMillis();
        // A dropped click also moves lastClickTime, so clicks at 5000, 5600 and 6200 fire only the
        // first.
        if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return;
        }
        lastClickTime = currentTime;
        onNoDoubleClick(v);

    }

    protected abstract void onNoDoubleClick(View v);
}
