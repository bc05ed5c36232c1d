/*
 * On create, opens the post detail through ActionManage with the "id" extra as text, then finishes
 * without showing anything.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's forum question screen; it is now the current version's post (help) detail. It
 * hands on to that screen with the id its callers pass under "id".
 */
public class BBSQuestionDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get accepts any stored type, so an id of 7 becomes "7"; with no extras or no "id", the
        // text "null" is passed on.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        ActionManage.Companion.builder().doIntentInvitationDetail(this, String.valueOf(id));
        finish();
    }
}
