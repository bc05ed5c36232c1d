/*
 * On create, opens the web view through ActionManage with the "url" string extra, then finishes.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's web page of an external-link channel; the current version opens such a channel
 * ("extLinkChannelDetail") in its web page plugin. It hands on to that with the "url" its callers pass.
 */
public class CollegeWebviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null if "url" is missing or not a String, and String.valueOf then
        // passes the text "null" as the address.
        String url = getIntent().getStringExtra("url");
        ActionManage.Companion.builder().doIntentWebView(this, String.valueOf(url));
        finish();
    }
}
