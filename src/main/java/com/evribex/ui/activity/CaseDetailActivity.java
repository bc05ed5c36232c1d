/*
 * On create, opens the case detail through ActionManage with the "id" extra turned into text, then
 * finishes.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's case detail screen; it is now the current version's. It hands on to that screen
 * with the id its callers pass under "id".
 */
public class CaseDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extras bundle or key gives null, which String.valueOf passes on as "null".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        ActionManage.Companion.builder().doIntentCaseDetail(this, String.valueOf(id));
        finish();
    }
}
