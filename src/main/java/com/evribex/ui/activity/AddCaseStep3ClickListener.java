/*
 * Opens AddCaseStepActivity for step three, passing titles[2] and caseentitys[2].
 */
package com.evribex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;

class AddCaseStep3ClickListener extends PerfectClickListener {

    final AddCaseActivity activity;

    AddCaseStep3ClickListener(AddCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        Intent dd = new Intent(activity, AddCaseStepActivity.class);
        dd.putExtra("title", activity.titles[2]);
        dd.putExtra("entity", activity.caseentitys[2]);
        // Request code 2002 ties the returning result to index 2, following the 2000-plus-index
        // pattern used by the step listeners.
        activity.startActivityForResult(dd, 2002);
    }

}
