/*
 * Shows one channel entry's content in a two-column grid, with one tab for each sub-item of the
 * entry. The entry comes in through the arguments bundle. doCreateEvent takes the starting id and
 * linkType from the first sub-item, or from the entry itself when it has no sub-items. Each resume
 * and each tab switch calls initData, which posts the id as JSON to an endpoint chosen by linkType
 * and refills the shared list before notifying the adapter. Tapping an item opens a live, lesson
 * or news detail screen, again chosen by the current linkType.
 */
package com.evribex.app.division.activity.ui.main

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanzhenjie.kalle.JsonBody
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.ActionManage
import com.evribex.app.R
import com.evribex.app.division.activity.ui.main.adapter.DivisionDetailTabAdapter
import com.evribex.app.division.bean.DivisionDetailTabLMenuConsultBean
import com.evribex.app.division.bean.DivisionDetailTabLiveBean
import com.evribex.app.division.bean.SelectByChannelListBean
import com.evribex.app.network.UrlConfig
import kotlinx.android.synthetic.main.fragment_division_tab_fragment.view.*
import org.json.JSONObject

class DivisionDetailTabFragment : BaseFragment(), OnRefreshLoadMoreListener {
    /**
     * This same instance is given to the adapter, so responses clear and refill it instead of
     * replacing it. A new list object would leave the adapter showing the old one.
     */
    private var list: MutableList<DivisionDetailTabLiveBean.Data> = arrayListOf()
    private lateinit var adapter:DivisionDetailTabAdapter
    /**
     * The id of the menu being shown. It is -1 until doCreateEvent sets it, and also when the
     * source id is null.
     */
    private var iid = -1
    /**
     * Read in doCreateEvent from the arguments that newInstance sets, which a fragment recreated by
     * the system gets back.
     */
    private lateinit var itemData:SelectByChannelListBean.Data
    /**
     * Chooses both the request in initData and the detail screen in the click callback. With -1,
     * or any value outside 1..3, no request is sent and a tap opens nothing.
     */
    private var linkType = -1

    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        itemData = arguments!!.getSerializable("itemData") as SelectByChannelListBean.Data
       // itemData must be read first, because initView builds a tab for each of its sub-items. iid
       // and linkType can be set afterwards, since the click callback reads linkType only when an
       // item is tapped.
       initView(view!!)
        // Example: an entry whose sub-items have ids 7 and 9 starts on id 7, with the first
        // sub-item's linkType. This matches the first tab.
        if (itemData!=null&&itemData.list!=null&&itemData.list.isNotEmpty()){
            iid = itemData.list[0].id ?: -1
            linkType = itemData.list[0].linkType ?: -1
        }else{
            iid = itemData.id?:-1
            linkType = itemData.linkType ?: -1

        }

    }

    override fun doResumeEvent() {
        super.doResumeEvent()
        // Uses the current iid, which is the id of the last selected tab rather than always the
        // first sub-item's.
        initData(iid)
    }

    private fun initView(view: View) {
        // Both pull gestures are turned off, so swipes do not trigger onRefresh or onLoadMore.
        view.smart_layout.setEnableLoadMore(false)
        view.smart_layout.setEnableRefresh(false)
        view.smart_layout.setOnRefreshLoadMoreListener(this)

        view.rv_division_detail.layoutManager = GridLayoutManager(context, 2)
        // The callback gets the tapped item's id. The detail screen is chosen by linkType at tap
        // time, so after a tab switch, taps follow the new tab's linkType.
        adapter =DivisionDetailTabAdapter(R.layout.item_division_tab_live,list,object : DivisionDetailTabAdapter.TabAdapterCallback{
            override fun OnItemClick(id: Int) {
            if (linkType == 1) {
               ActionManage.builder().doIntentLiveDetail(context!!,id.toString())
            }else if (linkType == 2) {
               ActionManage.builder().doIntentLessonDetail(context!!,id.toString())
           }else if (linkType == 3){
                ActionManage.builder().doIntentNewsDetail(context!!,id.toString())
           }

            }

        })
        view.rv_division_detail.adapter = adapter
        for (x in itemData.list) {
            val newTab = view.tabs.newTab()
            newTab.text = x.moduleName
            // The sub-item is stored as the tag so onTabSelected can read its id and linkType back.
            newTab.tag = x
            view.tabs.addTab(newTab)
        }
        // The listener is added after the tabs. TabLayout selects the first tab when it is added,
        // so onTabSelected is not called for it, and the first tab's data comes from the values
        // set in doCreateEvent.
        view.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab switch takes both the id and the linkType from the selected sub-item.
                val sub = tab!!.tag as SelectByChannelListBean.Data.ListX
                iid = sub.id ?: -1
                linkType = sub.linkType ?: -1
                initData(iid)
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_division_tab_fragment
    }

    /**
     * Switches on the linkType field, not on a parameter. Any value other than 1, 2 or 3 does
     * nothing and leaves the list as it was.
     */
    private fun initData(i: Int) {
       when(linkType){
          1->{
              initDataLive(i)
          }
           2->{
               initDataLess(i)
           }
           3->{
               initDataReSearch(i)
           }

       }
    }

    /**
     * Sends {"id": i} as the body. If the response is not a success, the list keeps its previous
     * contents.
     */
    private fun initDataLive(i: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        map["id"] = i
        Kalle.post(UrlConfig.selectByChannelMenu)
                .body(JsonBody(JSONObject(map).toString()))
                .perform(object : SimpleCallback<DivisionDetailTabLiveBean>() {
                    override fun onResponse(response: SimpleResponse<DivisionDetailTabLiveBean, String>?) {
                        if (response!!.isSucceed) {
                            list.clear()
                            list.addAll(response.succeed().data)
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
    }
    private fun initDataLess(i: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        map["id"] = i
        Kalle.post(UrlConfig.selectByChannelMenu)
                .body(JsonBody(JSONObject(map).toString()))
                .perform(object : SimpleCallback<DivisionDetailTabLiveBean>() {
                    override fun onResponse(response: SimpleResponse<DivisionDetailTabLiveBean, String>?) {
                        if (response!!.isSucceed) {
                            list.clear()
                            list.addAll(response.succeed().data)
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
    }
    /**
     * Uses the consult endpoint and its own bean type. Each result's title, id and coverUrl (as
     * waitPicUrl) go into DivisionDetailTabLiveBean.Data, and any other parameters keep their
     * defaults.
     */
    private fun initDataReSearch(i: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        map["id"] = i
        Kalle.post(UrlConfig.selectByMenuConsult)
                .body(JsonBody(JSONObject(map).toString()))
                .perform(object : SimpleCallback<DivisionDetailTabLMenuConsultBean>() {
                    override fun onResponse(response: SimpleResponse<DivisionDetailTabLMenuConsultBean, String>?) {
                        if (response!!.isSucceed) {
                            list.clear()
                            // consult items are shown through the live item layout
                            response.succeed().data.forEach {
                               list.add(DivisionDetailTabLiveBean.Data(it.title, it.id, waitPicUrl = it.coverUrl))
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    /**
     * Does nothing, since both gestures are switched off in initView.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout?) {

    }
    override fun onRefresh(refreshLayout: RefreshLayout?) {
    }

    companion object {

        /**
         * Use this factory rather than the constructor: it puts the item in the arguments, where
         * doCreateEvent reads itemData from.
         */
        fun newInstance(data: SelectByChannelListBean.Data): DivisionDetailTabFragment {
            return DivisionDetailTabFragment().apply {
                arguments = Bundle().apply { putSerializable("itemData", data) }
            }
        }
    }
}
