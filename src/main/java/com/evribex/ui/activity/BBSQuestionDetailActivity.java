package com.evribex.ui.activity;

import android.os.Bundle;

import com.evribex.app.ActionManage;
import com.evribex.ui.base.BaseFragmentActivity;

/**
 * The old version's forum question screen; it is now the current version's post (help) detail. It
 * hands on to that screen with the id its callers pass under "id".
 */
public class BBSQuestionDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        ActionManage.Companion.builder().doIntentInvitationDetail(this, String.valueOf(id));
        finish();
    }

    /** This screen sends no requests. */
    @Override
    public void onNetRequestSuccess(int what, String result) {
    }
}
