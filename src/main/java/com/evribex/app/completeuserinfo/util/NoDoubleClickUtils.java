/*
 * Abstract click listener that passes a click on to onNoDoubleClick unless the same view id was
 * clicked again within MIN_CLICK_DELAY_TIME. A click on a different id always passes and restarts
 * the timer.
 */
package com.evribex.app.completeuserinfo.util;

import android.util.Log;
import android.view.View;

import java.util.Calendar;

/**
 * Android开发快速点击无效
 * 防止在一秒中内重复点击某一个控件
 */
public abstract class NoDoubleClickUtils implements View.OnClickListener {
    public static final String TAG = "NoDoubleClickUtils";

    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    /**
     * A view without an id also reports -1, so its first click passes only through the
     * elapsed-time check against a lastClickTime that starts at 0.
     */
    private int id = -1;

    @Override
    public void onClick(View v) {
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        int id = v.getId();
        //两次点击间隔不能少于1000ms
        if (this.id != id) {
            this.id = id;
            lastClickTime = curClickTime;
            //调用子类的方法,传递参数
            onNoDoubleClick(v);
        } else if (curClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // The comparison is strictly greater, so a repeat exactly 1000 ms later (the first
            // click at 1000, the repeat at 2000) is still dropped.
            lastClickTime = curClickTime;
            //调用子类的方法,传递参数
            onNoDoubleClick(v);
        } else {
            Log.i(TAG, "请不要再1秒钟内点击多次!");
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
