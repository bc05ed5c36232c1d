/*
 * Shows one category's division detail entries as a paged list with pull-to-refresh and load-more.
 * doCreateEvent reads the category id, wires the views and starts a refresh. After that, the
 * refresh layout's callbacks call getData with true or false. getData moves pageNo, posts the page
 * request, and then either replaces or appends to the shared list before handing it to the
 * adapter. When the request ends, onEnd stops the spinner that matches the request type.
 */
package com.evribex.app.division.activity.ui.main

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanzhenjie.kalle.JsonBody
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.R
import com.evribex.app.division.adapter.DivisionDetailListAdapter
import com.evribex.app.division.bean.DivisionDetailBean
import com.evribex.app.division.bean.DivisionDetailEntity
import com.evribex.app.network.UrlConfig

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

class DivisionDetailTabOtherFragment : BaseFragment(), OnRefreshLoadMoreListener {

    /**
     * Assigned in initView and dereferenced with !! in onEnd, so no request may start before
     * initView has run.
     */
    private var smart_layout: SmartRefreshLayout? = null

    /**
     * Read in doCreateEvent from the arguments that newInstance sets; it is sent as the request's
     * "id" field.
     */
    private var categoryId: String = "-1"

    /**
     * One-based page index. Refresh resets it to 1, load-more bumps it before the request, and an
     * empty result or a failed load-more steps it back.
     */
    private var pageNo = 1

    /**
     * Rows from every loaded page. A refresh clears it and a load-more appends to it, and the same
     * instance is handed to the adapter each time.
     */
    private var list: MutableList<DivisionDetailEntity> = ArrayList()

    /**
     * Assigned in initView; response handling uses it with !!.
     */
    private var adapter: DivisionDetailListAdapter? = null

    companion object {

        /**
         * The category id travels in the arguments, so a fragment recreated by the system gets it
         * back.
         */
        fun newInstance(categoryId: String): DivisionDetailTabOtherFragment {
            val fragment = DivisionDetailTabOtherFragment()
            fragment.arguments = Bundle().apply { putString("categoryId", categoryId) }
            return fragment
        }
    }


    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        // Both !! throw when the arguments lack "categoryId", which only newInstance puts there.
        categoryId = arguments!!.getString("categoryId")!!
        initView(view!!)

        // This comes after initView because the callbacks of this first request use adapter and
        // smart_layout.
        getData(true)
    }

    private fun initView(view: View) {
        // Both gestures report to this fragment, which sends them to getData through onRefresh and
        // onLoadMore.
        smart_layout = view.findViewById<SmartRefreshLayout>(R.id.smart_layout)!!.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnRefreshLoadMoreListener(this@DivisionDetailTabOtherFragment)
        }

        view.findViewById<RecyclerView>(R.id.rv_division_detail)!!.apply {
            layoutManager = LinearLayoutManager(this@DivisionDetailTabOtherFragment.context)
        }
        adapter = DivisionDetailListAdapter(context)
        view.findViewById<RecyclerView>(R.id.rv_division_detail)!!.adapter = adapter
    }


    /**
     * refresh=true loads page 1 and replaces the rows; false loads the next page and appends.
     * Example: with pages 1 and 2 loaded, pageNo is 2, and a load-more asks for page 3. If page 3
     * comes back empty, pageNo returns to 2, so the next load-more asks for page 3 again.
     */
    private fun getData(refresh: Boolean) {
        when (refresh) {
            true -> {
                pageNo = 1
            }
            false -> {
                pageNo++
            }
        }
        // Sends a JSON body with pageNo, pageSize and id, all as strings and with a fixed page
        // size of 10.
        HashMap<String, String>().apply {
            put("pageNo", "" + pageNo)
            put("pageSize", "10")
            put("id", categoryId)
        }.let {
            Kalle.post(UrlConfig.divisionContent)
                .body(JsonBody(JSONObject(it).toString()))
                .perform(object : SimpleCallback<DivisionDetailBean>() {
                    override fun onResponse(response: SimpleResponse<DivisionDetailBean, String>?) {
                        if (response!!.isSucceed) {
                            // On an empty page the counter goes back one, and neither the list nor
                            // the adapter is touched.
                            if (response.succeed()!!.data.list.isNullOrEmpty()) {
                                pageNo--
                                return
                            }
                            // Clearing first makes page 1 replace the old rows instead of adding
                            // to them.
                            if (refresh) {
                                list.clear();
                                list.addAll(response.succeed()!!.data.list!!)
                                adapter!!.apply {
                                    setList(list)
                                    notifyDataSetChanged()
                                }
                            } else {
                                list.addAll(response.succeed()!!.data.list!!)
                                adapter!!.apply {
                                    setList(list)
                                    notifyDataSetChanged()
                                }
                            }
                        } else if (!refresh) {
                            // A failed load-more undoes the increment too; a failed refresh keeps 1.
                            pageNo--
                        }
                    }

                    // Stops the refresh or load-more indicator that this request's kind started.
                    override fun onEnd() {
                        when (refresh) {
                            true -> {
                                smart_layout!!.finishRefresh()
                            }
                            false -> {
                                smart_layout!!.finishLoadMore()
                            }
                        }
                        super.onEnd()
                    }
                })

        }


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_division_tab_other_fragment
    }

    /**
     * Called by SmartRefreshLayout on a load-more gesture.
     */
    override fun onLoadMore(refresh: RefreshLayout?) {
        getData(false)
    }

    /**
     * Called by SmartRefreshLayout on a pull-to-refresh gesture.
     */
    override fun onRefresh(refresh: RefreshLayout?) {
        getData(true)
    }


}
