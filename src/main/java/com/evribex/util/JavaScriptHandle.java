/*
 * Bridges a WebView page and an activity. The activity comes in through the constructor and a
 * MyWebLister through its setter, and jump is exposed to page scripts through
 * @JavascriptInterface. The body of jump is empty, so script calls to it change nothing, and the
 * listener is only stored and returned.
 */
package com.evribex.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class JavaScriptHandle {
    private Activity activity;
    private String type;
    private String id;
    private String entryType;
    private MyWebLister myWebLister;

    public MyWebLister getMyWebLister() {
        return myWebLister;
    }

    public void setMyWebLister(MyWebLister myWebLister) {
        this.myWebLister = myWebLister;
    }

    public JavaScriptHandle(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void jump(String type, String id, String entryType) {
    }

    public interface MyWebLister {
        void getWebContent(String type, String id, String entryType);
    }
}
