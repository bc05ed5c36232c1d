package com.evribex.ui.activity;

import android.os.Bundle;

import com.evribex.app.ActionManage;
import com.evribex.ui.base.BaseFragmentActivity;

/**
 * The old version's web page of a special column; it is now the current version's local web page.
 * It hands on to that screen with the "url" its callers pass.
 */
public class WebSpecialColumnActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        ActionManage.Companion.builder().doIntentLocalWebView(this, String.valueOf(url), "");
        finish();
    }

    /** This screen sends no requests. */
    @Override
    public void onNetRequestSuccess(int what, String result) {
    }
}
