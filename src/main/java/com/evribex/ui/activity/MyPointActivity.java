package com.evribex.ui.activity;

import android.os.Bundle;

import com.evribex.app.ActionManage;
import com.evribex.ui.base.BaseFragmentActivity;

/**
 * The old version's points web page; it is now the current version's points mall. A caller that
 * passes the points-flow page under "url" gets the current points flow, the others the mall.
 */
public class MyPointActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (url != null && url.contains("integralStream")) {
            ActionManage.Companion.builder().doIntentJfls(this);
        } else {
            ActionManage.Companion.builder().doIntentJfsc(this);
        }
        finish();
    }

    /** This screen sends no requests. */
    @Override
    public void onNetRequestSuccess(int what, String result) {
    }
}
