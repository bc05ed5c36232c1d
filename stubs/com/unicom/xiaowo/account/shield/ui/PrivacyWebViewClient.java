// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.account.shield.ui.PrivacyWebViewClient (SDK not
// served): links in the terms page open in the same WebView.
package com.unicom.xiaowo.account.shield.ui;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivacyWebViewClient extends WebViewClient {
    PrivacyWebViewClient(Activity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
