/*
 * Builds its WebView in code, fills itself with it, and hands it out through getWebView; nothing
 * here loads a page, so the caller does that.
 */
package com.seltalio.plugin.live.webview.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * A page of the live room that shows web content: a WebView with scripts on that keeps links
 * inside itself.
 */
public class SimpleWebPage extends LinearLayout {
    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public SimpleWebPage(Context context) {
        super(context);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes clicked links load in this WebView instead of passing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The page's own params fill its parent; a parent that adds it with other params replaces
        // these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }
}
