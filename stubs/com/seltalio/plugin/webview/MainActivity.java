// Stand-in for the web-view plug-in's screen (com.seltalio.plugin.webview.MainActivity), another program
// that the app opens through the plug-in host and that can't be had: a plain WebView that loads the address
// of its "MainActivity" extra.
package com.seltalio.plugin.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        web.loadUrl(getIntent().getStringExtra("MainActivity"));
    }
}
