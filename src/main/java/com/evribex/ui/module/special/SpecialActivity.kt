/*
 * Shows a paged list of SpeciaBean items fetched with Kalle, with pull-to-refresh and load-more
 * driven by smart_layout. The activity owns `list`, and the adapter renders that same list: load()
 * clears or extends it, then notifies the adapter after each response. Every resume reloads from
 * page one. The toolbar's right button fetches share data and, on success, opens WXShareActivity
 * with a ShareBean built from it. Tapping an item opens SpecialDetailActivity with the item's id.
 */
package com.evribex.ui.module.special

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.seltalio.plugin.afinal.alert.EToast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.EaseActivity
import com.evribex.app.R
import com.evribex.app.division.bean.ShareData
import com.evribex.app.division.bean.SpecialShareData
import com.evribex.app.home.activity.SpecialDetailActivity
import com.evribex.app.home.adapter.f2fadapter.bean.SpeciaBean
import com.evribex.app.home.adapter.f2fadapter.bean.SpecialListBean
import com.evribex.app.network.UrlConfig
import com.evribex.app.wxapi.ShareBean
import com.evribex.app.wxapi.WXShareActivity
import kotlinx.android.synthetic.main.activity_special.*

import java.io.Serializable

class SpecialActivity : EaseActivity(), SpecialAdapter.OnSpecialAdapterListener, OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Created in doCreateEvent, so it is null before that runs.
     */
    var adapter: SpecialAdapter? = null
    var context: Context? = null
    /**
     * The adapter is given this same list, so list changes show after notifyDataSetChanged.
     */
    var list: MutableList<SpeciaBean> = mutableListOf<SpeciaBean>()
    /**
     * One-based page number sent as pageNo; a refresh resets it to 1.
     */
    var page: Int = 1
    var limit: Int = 5

    override fun getLayoutId(): Int {
        return R.layout.activity_special
    }

    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        context = this@SpecialActivity
        toolbar.set_title("专题")
        toolbar.get_right().setBackgroundResource(R.drawable.fenxiang)
        rv_homepage_recommond.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = SpecialAdapter(R.layout.item_special, list)
        rv_homepage_recommond.adapter = adapter
        // Set after the adapter is attached; until then the adapter's listener is null and image
        // taps do nothing.
        adapter!!.listeners = this@SpecialActivity
        smart_layout.setOnRefreshListener(this@SpecialActivity)
        smart_layout.setOnLoadMoreListener(this@SpecialActivity)
        toolbar.get_right().setOnClickListener {
            getShareData()
        }

    }

    /**
     * Holds the most recent share data and is overwritten on each successful share fetch.
     */
    var data: ShareData? = null
    private fun getShareData() {
        // On success, passes the data to toShare only when it is non-null; otherwise it shows the
        // failure message as a toast.
        Kalle.get(UrlConfig.shareSpeciaList)
                .perform(object : SimpleCallback<SpecialShareData>() {
                    override fun onResponse(response: SimpleResponse<SpecialShareData, String>?) {
                        if (response!!.isSucceed()) {
                            data = response.succeed().data
                            data?.let { toShare(it) }
                        } else {
                            EToast.showToast(response!!.failed())
                        }
                    }
                })

    }

    /**
     * Copies link, title, imgUrl and descn into a ShareBean and passes it under the "sharebean"
     * extra.
     */
    private fun toShare(data: ShareData) {
        startActivity(Intent(this@SpecialActivity, WXShareActivity::class.java)
                .putExtra("sharebean", ShareBean.Builder(data!!.link)
                        .setTitle(data.title)
                        .setImageUrl(data.imgUrl)
                        .setText(data.descn)
                        .build() as Serializable?))
    }

    /**
     * Runs on every resume, including returns from the detail screen, so the list restarts from
     * page one each time.
     */
    override fun doResumeEvent() {
        super.doResumeEvent()
        load(false)
    }

    /**
     * Example: the list is on page 1, and a load-more requests page 2; if that call fails, page
     * goes back to 1. A refresh clears the list before the request, so the list stays empty until
     * the response arrives.
     */
    fun load(loadMore: Boolean) {
        if (!loadMore) {
            page = 1
            list.clear()
        }
        // Load more bumps page before the call, and a failed call rolls it back.
        if (loadMore) {
            page++
        }
        Kalle.get(UrlConfig.f2FZhuanTiList)
                .param("pageNo", page)
                .param("pageSize", 10)
                .perform(object : SimpleCallback<SpecialListBean>() {
                    override fun onResponse(response: SimpleResponse<SpecialListBean, String>?) {
                        // Both indicators are finished on every response, whichever gesture
                        // started the load.
                        smart_layout.finishLoadMore()
                        smart_layout.finishRefresh()
                        if (loadMore && response?.isSucceed != true) page--
                        response?.succeed()?.data?.list?.let { list.addAll(it) }
                        // Notifies even on failure, so an emptied list is redrawn.
                        adapter!!.notifyDataSetChanged()
                    }
                })
    }

    fun loadShare() {
        var params = mutableMapOf<String, Any?>()
        params.put("param", "speciallist")
    }


    override fun itemClick(bean: SpeciaBean) {
        // The id is sent as a String under "categoryId".
        startActivity(Intent(this@SpecialActivity, SpecialDetailActivity::class.java).putExtra("categoryId", bean.id.toString()))
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        load(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        load(true)
    }
}
