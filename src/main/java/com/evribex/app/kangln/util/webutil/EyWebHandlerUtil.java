/*
 * Bridges calls from page script to the app: each @JavascriptInterface method forwards to the
 * EyWebLister set through setEyWebLister, and drops the call when no listener is set. It also
 * inherits the EyWebHandler builders for calls in the other direction. Android runs these bridge
 * methods on a WebView background thread, not the main thread, so listener code that changes views
 * must post to the main thread. Only methods marked @JavascriptInterface are visible to the page
 * once this object is registered with a WebView.
 */
package com.evribex.app.kangln.util.webutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * 提供 给Web 通知Android 的处理方法
 */

public class EyWebHandlerUtil extends EyWebHandler {
    WebView webView;
    private Context context;

    public EyWebHandlerUtil(Context context, WebView webView){
        this.context = context;
        this.webView = webView;
    }

    /**
     * Callbacks the app implements to receive page requests and page-load events.
     */
    public interface EyWebLister{

        void setWebTitle(String title);
        void goBack();
        void showBack(Boolean showBack);
        void setTitleAction(String action,String url);
        void sendsms(String url);
        void showQRcode(String url);

        void Ord_DB_Save(String order);
        void JobGoodsInfo(String dbid);


        void setStartWeb(WebView view, String url, Bitmap favicon);
        void setFinshWeb(WebView view, String url);
        void doReceivedError(WebView view, int errorCode, String description, String failingUrl);

        void Printing();
        void PrintAction(String obj);
        void  againWeb();


    }

    private EyWebLister eyWebLister;

    public EyWebLister getEyWebLister() {
        return eyWebLister;
    }

    //给h5 提供可操作的接口
    public void setEyWebLister(EyWebLister eyWebLister) {
        this.eyWebLister = eyWebLister;
    }

    @JavascriptInterface           //js通过这样的方式来调用本地方法
    public void titleName(String name){      //titleName 为js方法中的名字
        if (eyWebLister!=null){
            eyWebLister.setWebTitle(name);
        }

    }

    @JavascriptInterface
    public void backTouch(){
        if (eyWebLister!=null){
            eyWebLister.goBack();
        }
    }

    @JavascriptInterface
    public void showBack(String showBack){
        if (eyWebLister!=null){
            // Only the exact text "true" gives true; "True" or "1" give false.
            eyWebLister.showBack(showBack.equals("true"));
        }
    }

    @JavascriptInterface
    public void navName(String name,String action){
        if (eyWebLister!=null){
            // Forwards both strings unchanged and in this order.
            eyWebLister.setTitleAction(name,action);
        }
    }

    @JavascriptInterface
    public void sendsms(String url){
        if (eyWebLister!=null){
            eyWebLister.sendsms(url);
        }
    }

    @JavascriptInterface
    public void showQRcode(String url){
        if (eyWebLister!=null){
            eyWebLister.showQRcode(url);
        }
    }

    @JavascriptInterface
    public void Ord_DB_Save(String Order){
        // A null or empty order is dropped without reaching the listener.
        if (eyWebLister!=null && Order !=null && !Order.equals("")){
            eyWebLister.Ord_DB_Save(Order);
        }
    }

    @JavascriptInterface
    public void JobGoodsInfo(String dbid){
        // A null or empty id is dropped the same way.
        if (eyWebLister!=null && dbid !=null && !dbid.equals("")){
            eyWebLister.JobGoodsInfo(dbid);
        }
    }


    @JavascriptInterface
    public void Printing(){
        if (eyWebLister!=null){
            eyWebLister.Printing();
        }
    }


    @JavascriptInterface
    public void PrintAction(String obj){
        // Only null is dropped here; an empty string still reaches the listener.
        if (eyWebLister!=null && obj !=null){
            eyWebLister.PrintAction(obj);
        }
    }

    @JavascriptInterface
    public void againWeb(){
        if (eyWebLister!=null ){
            eyWebLister.againWeb();
        }
    }


}
