/*
 * Opens AddCaseStepActivity for step four with titles[3] and caseentitys[3] as extras.
 */
package com.evribex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;

class AddCaseStep4ClickListener extends PerfectClickListener {

    final AddCaseActivity activity;

    AddCaseStep4ClickListener(AddCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        Intent dd = new Intent(activity, AddCaseStepActivity.class);
        dd.putExtra("title", activity.titles[3]);
        dd.putExtra("entity", activity.caseentitys[3]);
        // Request code 2003 equals 2000 plus index 3, so the result maps back to the fourth array
        // slot.
        activity.startActivityForResult(dd, 2003);
    }

}
