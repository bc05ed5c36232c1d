/*
 * Shows a watch-check form and posts the answers. doCreateEvent lists data.quesqionJson through
 * WatchCheckItemAdapter, which reports each edit to onEditChang, and onEditChang stores the text
 * in that question's value. The submit button checks the required answers and posts them to
 * UrlConfig.addByWatchCheck. On success it sets isWatchCheck on the activity-scoped LiveViewModel,
 * where anything observing that model sees it.
 */
package com.seltalio.plugin.live.fragment

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.live.UrlConfig
import com.seltalio.plugin.live.bean.LiveDetailBean
import com.seltalio.plugin.live.fragment.adpater.WatchCheckItemAdapter
import com.seltalio.plugin.live.fragment.inter.LiveFragmentCallback
import com.seltalio.plugin.live.fragment.main.LiveViewModel
import com.yanzhenjie.kalle.JsonBody
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.R

/**
 * The live lesson's watch check: a form of the lesson's questions, laid over the live room until
 * it is sent. Questions with request 1 must be answered.
 */
class WatchCheckFragment : BaseLiveFragment(), WatchCheckItemAdapter.OnWatcheckItemAdapterCallback {

    private lateinit var callback: LiveFragmentCallback
    private lateinit var data: LiveDetailBean.Data.WatchCheck

    override fun getLayoutId(): Int = R.layout.fragment_watch_check

    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        // Scoped to the activity, so this is the same LiveViewModel that anything else gets when
        // it asks this activity for one.
        val viewModel = ViewModelProviders.of(activity!!).get(LiveViewModel::class.java)
        view!!.findViewById<TextView>(R.id.tv_watch_check_name)!!.text = data.name
        // A null or blank image skips loading and leaves the view as laid out.
        if (!data.image.isNullOrBlank()) {
            Glide.with(context!!).load(data.image).into(view.findViewById<ImageView>(R.id.iv_watch_check)!!)
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        layoutManager = VirtualLayoutManager(activity!!)
        recyclerView.layoutManager = layoutManager
        delegateAdapter = DelegateAdapter(layoutManager)
        recyclerView.adapter = delegateAdapter
        // toMutableList copies the list but not the questions, so the adapter and onEditChang
        // change the same question objects, at positions that match data.quesqionJson.
        adapters.add(WatchCheckItemAdapter(activity!!, data.quesqionJson.toMutableList(), this))
        delegateAdapter.setAdapters(adapters)
        view.findViewById<TextView>(R.id.tv_watch_check_submit)!!.setOnClickListener { submit(viewModel) }
    }

    override fun onEditChang(position: Int, content: String) {
        // position indexes data.quesqionJson directly, so it must come from the adapter in that
        // same order.
        data.quesqionJson[position].value = content
    }

    private fun submit(viewModel: LiveViewModel) {
        for (question in data.quesqionJson) {
            // Stops at the first required question with no text. For A (request 1, answered), B
            // (request 1, blank) and C (request 0, blank), the toast names B and nothing is
            // posted.
            if (question.request == 1 && question.value.isNullOrBlank()) {
                EToast.showToast("请输入" + question.name)
                return
            }
        }
        // The questions are turned into a JSON string first, so the body carries quesqionJson as a
        // string field rather than as a nested array.
        val map = mutableMapOf(
            "courseId" to data.courseId,
            "watchCheckId" to data.id,
            "quesqionJson" to Gson().toJson(data.quesqionJson)
        )
        Kalle.post(UrlConfig.addByWatchCheck)
            .body(JsonBody(Gson().toJson(map)))
            .perform(object : SimpleCallback<String>() {
                override fun onResponse(response: SimpleResponse<String, String>?) {
                    // A null response or a failed one shows the failure message instead.
                    if (response != null && response.isSucceed) {
                        viewModel.isWatchCheck.value = true
                    } else {
                        EToast.showToast(response?.failed())
                    }
                }
            })
    }

    companion object {
        fun newInstance(callback: LiveFragmentCallback, data: LiveDetailBean.Data.WatchCheck) =
            WatchCheckFragment().apply {
                this.callback = callback
                this.data = data
            }
    }
}
