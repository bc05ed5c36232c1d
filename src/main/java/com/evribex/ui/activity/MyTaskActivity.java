package com.evribex.ui.activity;

import android.os.Bundle;

import com.evribex.app.ActionManage;
import com.evribex.ui.base.BaseFragmentActivity;

/**
 * The old version's daily task screen; it is now the current version's task page (任务), which
 * this hands on to.
 */
public class MyTaskActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionManage.Companion.builder().doIntentRenwu(this);
        finish();
    }

    /** This screen sends no requests. */
    @Override
    public void onNetRequestSuccess(int what, String result) {
    }
}
