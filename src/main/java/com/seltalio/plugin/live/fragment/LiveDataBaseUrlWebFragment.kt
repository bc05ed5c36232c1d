/*
 * Renders a menu entry's HTML content directly in an embedded web page instead of loading a URL.
 */
package com.seltalio.plugin.live.fragment

import android.view.View
import android.widget.LinearLayout

import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.seltalio.plugin.live.bean.LiveDetailBean
import com.seltalio.plugin.live.webview.views.SimpleWebPage
import com.evribex.app.R

import kotlin.jvm.JvmStatic

class LiveDataBaseUrlWebFragment:BaseFragment() {

    var mWP:SimpleWebPage?=null
   lateinit var bean:LiveDetailBean.Data.MenuBean
    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        mWP= SimpleWebPage(context)
        var root= view!!.findViewById<LinearLayout>(R.id.root)!!
        root.addView(mWP)
        // bean is lateinit and must be set through newInstance before the view is created; null
        // content leaves the page blank.
        bean.content?.let {
            // With a null base URL, the WebView treats the content as coming from about:blank.
            mWP!!.webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
        }

    }
    override fun getLayoutId(): Int = com.evribex.app.R.layout.fragment_live_webview

    companion object {
        @JvmStatic
        fun newInstance(bean: LiveDetailBean.Data.MenuBean) =
            LiveDataBaseUrlWebFragment().apply {
                this.bean=bean
            }
    }
}
