package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's web page of an external-link channel that is a special column; the current
 * version opens external-link channels ("extLinkChannelDetail") in its web page plugin. It hands on
 * to that with the "url" its callers pass.
 */
public class WebSpecialColumnActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        ActionManage.Companion.builder().doIntentWebView(this, String.valueOf(url));
        finish();
    }
}
