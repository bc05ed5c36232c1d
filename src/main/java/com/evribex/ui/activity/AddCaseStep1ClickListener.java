/*
 * Opens AddCaseStepActivity for step one, sending titles[0] and caseentitys[0] as the "title" and
 * "entity" extras.
 */
package com.evribex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;

class AddCaseStep1ClickListener extends PerfectClickListener {

    final AddCaseActivity activity;

    AddCaseStep1ClickListener(AddCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        Intent dd = new Intent(activity, AddCaseStepActivity.class);
        dd.putExtra("title", activity.titles[0]);
        dd.putExtra("entity", activity.caseentitys[0]);
        // Codes 2000 to 2003 map to steps one to four, so the activity can match each result to
        // its step.
        activity.startActivityForResult(dd, 2000);
    }

}
