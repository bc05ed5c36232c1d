/*
 * Shows a page in a WebView. The URL and the toolbar title come from the intent extras "url" and
 * "title". The view is set up with JavaScript, DOM storage and pinch zoom, and every link opens
 * inside the same view. Back presses step through the WebView history before leaving the screen.
 */
package com.evribex.app.webview;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;

public class LocalWebViewActivity extends EaseActivity {

    private String url;
    private String title;
    private WebView wv_local;
    private SimpleToolbar toolbar;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_local_web_view;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        // Any failure reading the extras is swallowed, so url and title may be null past this
        // point.
        try {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        } catch (Exception e) {}
        toolbar = findViewById(R.id.toolbar);
        toolbar.set_title(title);
        wv_local = (WebView) findViewById(R.id.wv_local);
        WebSettings webSettings = wv_local.getSettings();
        //设置WebView属性
        webSettings.setBuiltInZoomControls(true);
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        // setDisplayZoomControls exists from API 11. It hides the on-screen zoom buttons while
        // pinch zoom stays enabled.
        if (SDK_INT > 10) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问地理位置
        webSettings.setGeolocationEnabled(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(false);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // These two file-URL access settings exist from API 16. Both are switched off, while plain
        // file access above stays on.
        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        //设置Web视图
        wv_local.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && !url.isEmpty()) {
                    wv_local.loadUrl(url);
                }
                // Returning true means the WebView does not navigate on its own. Non-empty URLs
                // are loaded into the same view, and empty ones are ignored.
                return true;
            }
        });
        
        wv_local.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while history exists; only then does the activity handle
        // the press.
        if (wv_local.canGoBack()) {
            wv_local.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
