/*
 * Picks one of two points screens from the "url" extra, starts it through ActionManage and
 * finishes.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's points web page; it is now the current version's points mall. A caller that
 * passes the points-flow page under "url" gets the current points flow, the others the mall.
 */
public class MyPointActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // This is a substring test: a url holding "integralStream" anywhere, even in its query,
        // picks doIntentJfls. A missing url, like any other, picks doIntentJfsc.
        if (url != null && url.contains("integralStream")) {
            ActionManage.Companion.builder().doIntentJfls(this);
        } else {
            ActionManage.Companion.builder().doIntentJfsc(this);
        }
        finish();
    }
}
