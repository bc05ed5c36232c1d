/*
 * Click listener that sends FoundDepartmentActivity through its normal back handling by calling
 * onBackPressed from onNoDoubleClick.
 */
package com.evribex.ui.activity;

import android.view.View;

import com.evribex.callback.PerfectClickListener;

class FoundDepartmentBackClickListener extends PerfectClickListener {
    final FoundDepartmentActivity activity;

    FoundDepartmentBackClickListener(FoundDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        this.activity.onBackPressed();
    }
}
