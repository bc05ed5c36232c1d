/*
 * Forwards the "trainId" extra to doIntentPxkDetail through ActionManage and finishes.
 */
package com.evribex.ui.module.college;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's training course screen; it is now the current version's training detail. It
 * hands on to that screen with the id its callers pass under "trainId".
 */
public class TrainDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get accepts an id of any stored type. Without extras, the text "null" goes on.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("trainId");
        ActionManage.Companion.builder().doIntentPxkDetail(this, String.valueOf(id));
        finish();
    }
}
