/*
 * Opens LocalWebViewActivity from the intent that the sign-in screen's agreement link starts. It
 * then checks the toolbar title, the URL loaded into the WebView, the server's content type and
 * how the WebViewClient handles links. ShadowWebView records loads instead of rendering them, so
 * getLastLoadedUrl is what is asserted.
 */
package com.evribex.app.webview;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.evribex.app.R;
import com.evribex.app.user.login.LoginXActivity;
import com.seltalio.plugin.afinal.view.SimpleToolbar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A local web page: the sign-in screen's 《用户协议》 opens the server's page, titled, and its links kept in the page. */
@RunWith(RobolectricTestRunner.class)
public class LocalWebViewTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void opensThePageAndFollowsItsLinksInPlace() throws Exception {
        LoginXActivity login = Robolectric.buildActivity(LoginXActivity.class).setup().get();
        // Idling lets the sign-in page's fragment attach before tv_agree is searched for.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_agree).performClick();
        Intent start = Shadows.shadowOf(login).getNextStartedActivity();
        LocalWebViewActivity activity = Robolectric.buildActivity(LocalWebViewActivity.class, start).setup().get();

        SimpleToolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("用户协议", toolbar.get_title().getText().toString());
        WebView page = activity.findViewById(R.id.wv_local);
        ShadowWebView shadow = Shadows.shadowOf(page);
        // The expected URL is built on ApiServer.base(), so the activity must be pointed at the
        // local server.
        String agreement = ApiServer.base() + "/WEB/static-html/app_ysh_agreement_request.html?type=1&env=pro";
        assertEquals(agreement, shadow.getLastLoadedUrl());
        // the server answers it with a web page
        assertEquals("text/html; charset=utf-8", new URL(agreement).openConnection().getContentType());

        // a link opens in the same view; an empty one is ignored
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/html/zkzx.html"));
        assertEquals("http://127.0.0.1/html/zkzx.html", shadow.getLastLoadedUrl());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, ""));
        // The empty link also returns true but leaves the last loaded URL unchanged, so nothing
        // was loaded.
        assertEquals("http://127.0.0.1/html/zkzx.html", shadow.getLastLoadedUrl());
    }
}
