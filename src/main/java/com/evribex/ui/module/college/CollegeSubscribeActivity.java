package com.evribex.ui.module.college;

import android.os.Bundle;

import com.evribex.app.ActionManage;
import com.evribex.ui.base.BaseFragmentActivity;

/**
 * The old version's "my subscriptions" screen; it is now the current version's, which this hands
 * on to.
 */
public class CollegeSubscribeActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionManage.Companion.builder().doIntentMyDingyue(this);
        finish();
    }

    /** This screen sends no requests. */
    @Override
    public void onNetRequestSuccess(int what, String result) {
    }
}
