package com.evribex.ui.activity;

import android.view.View;

import com.evribex.callback.PerfectClickListener;

/**
 * When PerfectClickListener calls onNoDoubleClick, runs the activity's onBackPressed, so the
 * control behaves like the system Back key.
 */
class AddCaseBackClickListener extends PerfectClickListener {

   final AddCaseActivity activity;

    AddCaseBackClickListener(AddCaseActivity activity) {
       this.activity = activity;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        activity.onBackPressed();
    }

}
