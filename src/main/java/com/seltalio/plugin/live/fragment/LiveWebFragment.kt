/*
 * newInstance stores the menu entry before the fragment is shown. doCreateEvent then builds a
 * SimpleWebPage, adds it to the layout's root and loads the entry's content URL into its WebView.
 */
package com.seltalio.plugin.live.fragment

import android.view.View
import android.widget.LinearLayout
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.seltalio.plugin.live.bean.LiveDetailBean
import com.seltalio.plugin.live.webview.views.SimpleWebPage

/**
 * A menu page of the live room that shows the web page its menu entry's content points at.
 */
class LiveWebFragment : BaseFragment() {

    var mWP: SimpleWebPage? = null
    /**
     * Set only by newInstance; a fragment created any other way throws when doCreateEvent reads
     * this field.
     */
    lateinit var bean: LiveDetailBean.Data.MenuBean

    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        mWP = SimpleWebPage(context)
        view!!.findViewById<LinearLayout>(com.evribex.app.R.id.root)!!.addView(mWP)
        // Null content leaves the page empty, because nothing is loaded.
        bean.content?.let {
            mWP!!.webView.loadUrl(it)
        }
    }

    override fun getLayoutId(): Int = com.evribex.app.R.layout.fragment_live_webview

    companion object {
        @JvmStatic
        fun newInstance(bean: LiveDetailBean.Data.MenuBean) =
            LiveWebFragment().apply {
                this.bean = bean
            }
    }
}
