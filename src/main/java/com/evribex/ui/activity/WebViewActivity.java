/*
 * Hands a url and a title to the local web page through ActionManage, then finishes.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's web page screen; it is now the current version's local web page. It hands on
 * to that screen with the "url" and "title" its callers pass.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // String.valueOf turns a missing url into the text "null", while a missing title becomes
        // an empty string.
        ActionManage.Companion.builder().doIntentLocalWebView(this, String.valueOf(url), title == null ? "" : title);
        finish();
    }
}
