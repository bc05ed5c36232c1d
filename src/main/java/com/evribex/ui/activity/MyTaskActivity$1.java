/*
 * Click listener that closes the task screen by calling finish directly, so the activity's
 * onBackPressed is not involved.
 */
package com.evribex.ui.activity;

import android.view.View;

import com.evribex.callback.PerfectClickListener;

class MyTaskActivity$1 extends PerfectClickListener {
    final MyTaskActivity activity;

    MyTaskActivity$1(MyTaskActivity myTaskActivity) {
        this.activity = myTaskActivity;
    }

    protected void onNoDoubleClick(View v) {
        this.activity.finish();
    }
}
