package com.evribex.app.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.evribex.app.R;
import com.seltalio.plugin.afinal.view.SimpleToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A local web page: the page named by the start intent, titled, and its links kept in the page. */
@RunWith(RobolectricTestRunner.class)
public class LocalWebViewTest {

    @Test
    public void opensThePageAndFollowsItsLinksInPlace() {
        // the extras ActionManage.doIntentLocalWebView puts on the intent
        Intent start = new Intent().putExtra("url", "http://127.0.0.1/html/guifan.html").putExtra("title", "指南");
        LocalWebViewActivity activity = Robolectric.buildActivity(LocalWebViewActivity.class, start).setup().get();

        SimpleToolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("指南", toolbar.get_title().getText().toString());
        WebView page = activity.findViewById(R.id.wv_local);
        ShadowWebView shadow = Shadows.shadowOf(page);
        assertEquals("http://127.0.0.1/html/guifan.html", shadow.getLastLoadedUrl());

        // a link opens in the same view; an empty one is ignored
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/html/zkzx.html"));
        assertEquals("http://127.0.0.1/html/zkzx.html", shadow.getLastLoadedUrl());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, ""));
        assertEquals("http://127.0.0.1/html/zkzx.html", shadow.getLastLoadedUrl());
    }
}
