package com.evribex.ui.activity;

import android.os.Bundle;

import com.evribex.app.ActionManage;
import com.evribex.ui.base.BaseFragmentActivity;

/**
 * The old version's doctor page; it is now the current user page. It hands on to that screen, as
 * a doctor's page, with the id its callers pass under "DOC_ID".
 */
public class DoctorPageActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("DOC_ID");
        ActionManage.Companion.builder().doIntentUserInfo(this, String.valueOf(id), "yisheng");
        finish();
    }

    /** This screen sends no requests. */
    @Override
    public void onNetRequestSuccess(int what, String result) {
    }
}
