/*
 * Shows one web page and lets Back walk through its history. onCreate sets the layout through
 * getLayout, applies the optional title, then loads the address. A subclass can pick another
 * layout by overriding getLayout, but that layout must still hold a WebView with id web_view,
 * because findViewById runs right after it.
 */
package com.evribex.app.kangln.act;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evribex.app.R;

/**
 * A pharmacy web page: the address comes in the EXINTENT extra, the page's title in TITLE_TAG.
 */
public class EyWebActivity extends BaseActivity {
    public static final String EXINTENT = "enwebactivity_ex_url";
    public static final String TITLE_TAG = "eywabactivity_ex_title";
    protected WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayout();
        String title = getIntent().getStringExtra(TITLE_TAG);
        if (title != null) {
            setTitle(title);
        }
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(EXINTENT));
    }

    protected void getLayout() {
        setContentView(R.layout.activity_ey_web);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while the WebView has history, and closes the activity
        // only from the first page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
