/*
 * Shows a course summary: the bean's fields, a lecturer list and an introduction page in a
 * WebView. Like the course fragment, it keeps its bean in the arguments and restores it in
 * onCreate. All setup happens in onResume, so each resume rebinds the bean, creates a new adapter
 * and reloads the page. The WebView client keeps link navigation inside the WebView and hides the
 * view when a main-frame load fails.
 */
package com.evribex.ui.module.college

import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evribex.app.R
import com.evribex.app.databinding.FragmentTrainDetailSummaryBinding
import com.evribex.entity.local.CourseLecturerListEntity
import com.evribex.entity.local.TrainDetailBean
import com.evribex.ui.base.BaseDataBindingFragment
import com.evribex.util.JsonUtil
import com.evribex.util.LogUtil

class TrainDetailSummaryFragment() : BaseDataBindingFragment<FragmentTrainDetailSummaryBinding>() {

    /**
     * The bean is also kept in the arguments, so a fragment that the system re-creates through the
     * no-argument constructor reads it back in onCreate.
     */
    constructor(data: TrainDetailBean) : this() {
        this.data = data
        arguments = Bundle().apply { putString("data", JsonUtil.object2Json(data)) }
    }

    /**
     * Nullable until the first onResume, and replaced with a new instance on every resume.
     */
    var adapter: TrainDatailSumAdapter? = null
    var list: List<CourseLecturerListEntity> = ArrayList()
    lateinit var data: TrainDetailBean

    override fun setContent(): Int = R.layout.fragment_train_detail_summary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!this::data.isInitialized) {
            data = JsonUtil.json2Object(arguments!!.getString("data"), TrainDetailBean::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        bindingView.setBean(data)
        adapter = TrainDatailSumAdapter(activity)
        bindingView.fragmentTrainDetailList.setAdapter(adapter)
        // Lecturers are copied only when the list is non-null and non-empty. Otherwise the new
        // adapter is left with no items.
        if (data.courseLecturerList != null && data.courseLecturerList.size > 0) {
            list = data.courseLecturerList
            adapter?.setList(list)
            adapter?.notifyDataSetChanged()
        }
        // Set to true here, while the course fragment sets it to false when a paid chapter is
        // tapped.
        data.setImageShow(true)
        bindingView.fragmentTrainDetailWeb.loadUrl(data.courseIntroduce)
        // The client and settings are applied on every resume, after the load call above.
        initWebViewSetting(bindingView.fragmentTrainDetailWeb)
        // Assigning the flags, rather than OR-ing them in, leaves strike-through as the only paint
        // flag on this price text.
        bindingView.trianSummarTitleView.train1ShowpreferentialPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        showContentView()
    }

    /**
     * Rebinds the bean only. The lecturer list and web page are set up in onResume.
     */
    override fun loadData() {
        super.loadData()
        bindingView.setBean(data)
        showContentView()
    }

    private fun initWebViewSetting(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Every link is loaded in this same WebView, and returning true stops the system from
            // opening another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // A main page load error hides the whole WebView; failed subresources are ignored.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                LogUtil.i("", "")
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame == true) {
                    bindingView.fragmentTrainDetailWeb?.visibility = View.GONE
                }
            }
        }
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = false
        webSettings.setSupportZoom(false)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webSettings.setDomStorageEnabled(true)
        // Each load goes to the network and ignores any cached copy.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.setNeedInitialFocus(true)
        webSettings.builtInZoomControls = false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        // 自适应屏幕显示
        webSettings.setLoadWithOverviewMode(true)
        // 设置页面是否支持图片加载。
        webSettings.loadsImagesAutomatically = true

    }

}
