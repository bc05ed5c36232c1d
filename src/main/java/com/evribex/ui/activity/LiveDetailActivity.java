/*
 * Forwards to the live lesson detail with the "courseId" extra, then finishes so it never stays on
 * the back stack.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's live lesson screen; it is now the current version's. It hands on to that screen
 * with the id its callers pass under "courseId".
 */
public class LiveDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras the id handed on is the text "null".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("courseId");
        ActionManage.Companion.builder().doIntentLiveDetail(this, String.valueOf(id));
        finish();
    }
}
