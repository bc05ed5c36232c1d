/*
 * Opens AddCaseStepActivity for step two with titles[1] and caseentitys[1] as extras.
 */
package com.evribex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;

class AddCaseStep2ClickListener extends PerfectClickListener {

    final AddCaseActivity activity;

    AddCaseStep2ClickListener(AddCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        Intent dd = new Intent(activity, AddCaseStepActivity.class);
        dd.putExtra("title", activity.titles[1]);
        dd.putExtra("entity", activity.caseentitys[1]);
        // Request code 2001 tells the activity that the returning result belongs to index 1 of its
        // arrays.
        activity.startActivityForResult(dd, 2001);
    }

}
