/*
 * Forwards to a user page through ActionManage with the "userId" extra, always marked "other",
 * then finishes.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's user page; it is now the current version's. It hands on to that screen, as
 * another user's page, with the id its callers pass under "userId".
 */
public class UserInfoMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras the user id passed on is the text "null".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("userId");
        ActionManage.Companion.builder().doIntentUserInfo(this, String.valueOf(id), "other");
        finish();
    }
}
