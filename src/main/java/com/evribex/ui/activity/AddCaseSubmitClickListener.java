/*
 * Starts case submission by calling the activity's addCase whenever PerfectClickListener invokes
 * onNoDoubleClick.
 */
package com.evribex.ui.activity;

import android.view.View;

import com.evribex.callback.PerfectClickListener;

class AddCaseSubmitClickListener extends PerfectClickListener {

   final AddCaseActivity activity;

    AddCaseSubmitClickListener(AddCaseActivity activity) {
       this.activity = activity;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        activity.addCase();
    }

}
