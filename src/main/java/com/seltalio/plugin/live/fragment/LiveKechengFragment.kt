/*
 * Shows a live course's details as a stacked list built with vlayout and drives its sign-up button
 * from a `LiveViewModel` shared with the host activity. Each emission of the view model's `data`
 * requests random recommendations from the server, sets the sign-up button and invitation icon,
 * and rebuilds every section adapter through `inits`. `datax` emissions only refresh the leading
 * title section. Clicks from adapters and views are forwarded to a `LiveFragmentCallback`, which
 * is set by `newInstance` or taken from the activity, and cleared on detach.
 */
package com.seltalio.plugin.live.fragment

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.log.ELog
import com.seltalio.plugin.live.UrlConfig
import com.seltalio.plugin.live.bean.Course
import com.seltalio.plugin.live.bean.LiveDetailBean
import com.seltalio.plugin.live.bean.RandomRecommend
import com.seltalio.plugin.live.fragment.adpater.LiveFragmentDingyueAdapter
import com.seltalio.plugin.live.fragment.adpater.LiveFragmentJingPinAdapter
import com.seltalio.plugin.live.fragment.adpater.LiveFragmentKcTvAdapter
import com.seltalio.plugin.live.fragment.adpater.LiveFragmentTitleAdapter
import com.seltalio.plugin.live.fragment.adpater.LivePageCategoryAdapter
import com.seltalio.plugin.live.fragment.adpater.LiveYishengListAdapter
import com.seltalio.plugin.live.fragment.inter.LiveFragmentCallback
import com.seltalio.plugin.live.fragment.main.LiveViewModel
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.R

import java.util.ArrayList
import java.util.Calendar

class LiveKechengFragment : BaseLiveFragment(), LiveFragmentTitleAdapter.OnLiveFragmentTitleListen, LiveFragmentDingyueAdapter.OnLessonDingyueListen {
    var mListener: LiveFragmentCallback? = null
    lateinit var iv_yqk_icon: ImageView
    var livePageCategoryAdapter: LivePageCategoryAdapter? = null
    /**
     * Recommended courses, shared between `getRandomRecommend`, which refills the list, and the
     * category adapter that `inits` builds from it.
     */
    var cList: MutableList<Course> = ArrayList()
    lateinit var viewModerl: LiveViewModel
    var jppxAdater: LiveFragmentJingPinAdapter? = null
    var yishengListAdapter: LiveYishengListAdapter? = null
    var tuijianTitle: LiveFragmentTitleAdapter? = null
    lateinit var recycler_view: RecyclerView
    lateinit var sign_in: TextView
    override fun getLayoutId(): Int = R.layout.fragment_live_kechengjieshao

    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        // Scoping the view model to the activity lets this fragment see the same `data` and
        // `datax` instances as other components of that activity.
        viewModerl = ViewModelProviders.of(activity!!).get(LiveViewModel::class.java)
        // Keeps a callback passed through `newInstance`, and otherwise uses the activity if it
        // implements the callback interface.
        if (mListener == null) mListener = activity as? LiveFragmentCallback
        initview(view!!)
        viewModerl.datax.observe(this, Observer<LiveDetailBean.Data> { t ->
            liveFragmentTitleAdapter!!.setLiveDetailBean(t)
            liveFragmentTitleAdapter!!.notifyDataSetChanged()
        })
    }

    fun initview(view: View) {
        recycler_view = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        sign_in = view.findViewById<TextView>(R.id.sign_in)!!
        iv_yqk_icon = view.findViewById<ImageView>(R.id.iv_yqk_icon)!!
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recycler_view.layoutManager = linearLayoutManager
        layoutManager = VirtualLayoutManager(activity!!)
        recycler_view.layoutManager = layoutManager
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // Both branches end in `isSelect(false)`, which writes the signed-up label, so after the
        // first click later clicks take the toast branch.
        sign_in.setOnClickListener {
            if (sign_in.text.toString() == "已报名") {
                EToast.showToast("已报名")
                isSelect(false)
            } else {
                mListener!!.BaoMing()
                isSelect(false)
            }
        }

        iv_yqk_icon.setOnClickListener {
            mListener!!.invitationCard(viewModerl.data.value!!)
        }

        viewModerl.data.observe(this, Observer<LiveDetailBean.Data> { data ->
            getRandomRecommend()
            // The button shows only while the start time is more than ten minutes away, and an
            // `isSignUp` of 1 also switches it to the signed-up label.
            updateBaoMingState(isShowBaoming(data!!), data.isSignUp == 1)
            val invitationList = data.invitationList
            if (invitationList == null || invitationList.isEmpty()) {
                iv_yqk_icon.visibility = View.GONE
            }else{
                iv_yqk_icon.visibility = View.VISIBLE
            }
            // Adapters are rebuilt on every emission of `data`, so each section picks up the
            // newest detail object.
            inits()
        })
    }

    /**
     * `b` decides visibility and `signUp` decides whether the label is forced to its signed-up
     * state.
     */
    fun updateBaoMingState(b: Boolean, signUp: Boolean) {
        if (b) {
            if (signUp) {
                sign_in.visibility = (View.VISIBLE)
                isSelect(false)
            } else {
                sign_in.visibility = (View.VISIBLE)
            }
        } else {
            sign_in.visibility = (View.GONE)
        }
    }

    /**
     * Adds ten minutes to now and compares the result with the start time. For example, with a
     * start at 12:30, a check at 12:15 gives 12:25 < 12:30, so it returns true. A check at 12:25
     * gives 12:35, so it returns false. A null start becomes -1 ms, which is always in the past,
     * so it returns false.
     */
    private fun isShowBaoming(data: LiveDetailBean.Data?): Boolean {
        val currentCalendar = Calendar.getInstance()
        currentCalendar.add(Calendar.MINUTE, 10)
        val valueCale = Calendar.getInstance()
        val liveStartTime = if (data?.liveStartTime == null) -1L else data.liveStartTime!!
        valueCale.timeInMillis = liveStartTime
        return currentCalendar.before(valueCale)
    }

    @SuppressLint("ResourceAsColor")
    fun isSelect(isSelected: Boolean) {
        sign_in.isSelected = !isSelected
        sign_in.text = "已报名"
        sign_in.setTextColor(R.color.black)

    }

    override fun OnDownLod(bean: LiveDetailBean.Data?) {
        mListener!!.DownLoad(bean!!)
    }

    override fun OnDingyueItemClick(data: LiveDetailBean.Data.RelationChannel?) {
        mListener!!.OnDingyueItem(data!!)
    }

    override fun OnDingyListen(data: LiveDetailBean.Data.RelationChannel?, type: Int) {
        mListener!!.OnLessonDingyueClick(data!!, type)
    }

    /**
     * First title section (type 1), which `datax` updates in place without rebuilding the list.
     */
    var liveFragmentTitleAdapter: LiveFragmentTitleAdapter? = null
    /**
     * Section order is: title 1, doctor list, subscription (only when `relationChannel` is
     * non-null), course text, title 4, premium training, title 3 (recommend heading) and
     * recommended-course grid. A fresh `DelegateAdapter` replaces the previous one on each call.
     */
    fun inits() {
        adapters.clear()
        liveFragmentTitleAdapter = LiveFragmentTitleAdapter(activity, initLinerLayoutX(), 1, viewModerl.data.value, this)
        adapters.add(liveFragmentTitleAdapter!!)

        yishengListAdapter = LiveYishengListAdapter(activity, initGridviewHelerX(1), viewModerl.data.value)
        adapters.add(yishengListAdapter!!)

        if (viewModerl.data.value?.relationChannel != null) {
            adapters.add(LiveFragmentDingyueAdapter(activity, initLinerLayoutX(), viewModerl.data.value!!.relationChannel, this))
        }

        adapters.add(LiveFragmentKcTvAdapter(activity, initLinerLayoutX(), viewModerl.data.value))
        adapters.add(LiveFragmentTitleAdapter(activity, initLinerLayoutX(), 4, viewModerl.data.value, this))

        jppxAdater = LiveFragmentJingPinAdapter(activity, initGridviewHelerX(1))
        adapters.add(jppxAdater!!)

        tuijianTitle = LiveFragmentTitleAdapter(activity, initLinerLayoutX(), 3, viewModerl.data.value, this)
        adapters.add(tuijianTitle!!)
        livePageCategoryAdapter = LivePageCategoryAdapter(activity, initGridviewHeler(2), cList)
        adapters.add(livePageCategoryAdapter!!)
        delegateAdapter = DelegateAdapter(layoutManager)
        recycler_view.adapter = delegateAdapter
        delegateAdapter!!.setAdapters(adapters)
        delegateAdapter!!.notifyDataSetChanged()
    }

    override fun OnSignListen(bean: LiveDetailBean.Data?) {
        mListener!!.OnSingClick()
    }

    companion object {
        /**
         * Creates the fragment with a callback set up front, so `doCreateEvent` does not need the
         * activity to implement the interface.
         */
        fun newInstance(callback: LiveFragmentCallback): LiveKechengFragment {
            val fragment = LiveKechengFragment()
            fragment.mListener = callback
            return fragment
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the callback so it is not kept after the fragment leaves the activity. Click
        // handlers that run after this would throw on `mListener!!`.
        mListener = null
    }

    /**
     * 推荐课程
     */
    fun getRandomRecommend() {
        Kalle.get(UrlConfig.courseRandomRecommend)
                .param("courseId", if (viewModerl.data.value?.id == null) -1 else viewModerl.data.value!!.id!!)
                .perform(object : SimpleCallback<RandomRecommend>() {
                    override fun onResponse(response: SimpleResponse<RandomRecommend, String>?) {
                        try {
                            cList.clear()
                            // A null response, result or course list throws a
                            // `NullPointerException`, which the catch below turns into a log
                            // message after refreshing whatever the grid holds.
                            cList.addAll(response!!.succeed().data.courseList)
                            livePageCategoryAdapter!!.notifyDataSetChanged()
                            // With no recommendations, the recommend heading adapter is passed -1
                            // through `setTYPE`.
                            if (cList.isEmpty()) {
                                tuijianTitle!!.setTYPE(-1)
                                tuijianTitle!!.notifyDataSetChanged()
                            }
                        } catch (e: NullPointerException) {
                            livePageCategoryAdapter?.notifyDataSetChanged()
                            ELog.d("推荐课程为空")
                        }
                        // A separate try lets the premium training section update even when the
                        // recommended list failed, and the reverse also holds.
                        try {
                            //精品培训
                            jppxAdater!!.setData(response!!.succeed().data.jppxCourse)
                            jppxAdater!!.notifyDataSetChanged()

                        } catch (e: NullPointerException) {
                            ELog.d("推荐课程为空")
                        }

                    }
                })
    }
}
