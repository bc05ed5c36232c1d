/*
 * Click listener that sends each click reaching onNoDoubleClick to the fans and follow activity's
 * onBackPressed.
 */
package com.evribex.ui.activity;

import android.view.View;

import com.evribex.callback.PerfectClickListener;

class MyFansAndFollowActivity$2 extends PerfectClickListener {
    final MyFansAndFollowActivity activity;

    MyFansAndFollowActivity$2(MyFansAndFollowActivity myFansAndFollowActivity) {
        this.activity = myFansAndFollowActivity;
    }

    protected void onNoDoubleClick(View v) {
        this.activity.onBackPressed();
    }
}
