/*
 * Opens AddQuestionDepartmentActivity for a result with request code 1000. It passes the
 * activity's ids under the "ids" extra, and the choice comes back through AddCaseActivity's result
 * handling.
 */
package com.evribex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;

import java.io.Serializable;

class AddCaseDepartmentClickListener extends PerfectClickListener {

    final AddCaseActivity activity;

    AddCaseDepartmentClickListener(AddCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        Intent dd = new Intent(activity, AddQuestionDepartmentActivity.class);
        // putExtra needs a Serializable here; the cast throws ClassCastException if ids is not
        // one.
        dd.putExtra("ids", (Serializable) activity.ids);
        activity.startActivityForResult(dd, 1000);
    }

}
