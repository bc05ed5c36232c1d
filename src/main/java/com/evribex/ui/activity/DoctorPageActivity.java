/*
 * On create, opens the user page through doIntentUserInfo with the "DOC_ID" extra as text and the
 * fixed third argument "yisheng", then finishes.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's doctor page; it is now the current user page. It hands on to that screen, as
 * a doctor's page, with the id its callers pass under "DOC_ID".
 */
public class DoctorPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored type is turned into text, e.g. a Long 1001 gives "1001", and a missing id
        // gives "null".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("DOC_ID");
        ActionManage.Companion.builder().doIntentUserInfo(this, String.valueOf(id), "yisheng");
        finish();
    }
}
