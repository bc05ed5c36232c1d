/*
 * Builds a vertical list from section adapters stacked in a DelegateAdapter and fed with course
 * data taken from the host activity through LessonFragmentCallback, which onAttach requires.
 * doCreateEvent runs the steps in a fixed order: it gets the activity-scoped LessonViewModel,
 * binds the views and the layout manager in initview, appends the section adapters in display
 * order in inits, then attaches them and requests recommendations in initData. Clicks from the
 * child adapters are passed on to the host callback. The recommendation response adds to cList,
 * which the category adapter shares, and fills the jppx adapter, whose title changes to TYPE -1
 * when that list is null.
 */
package com.seltalio.plugin.live.lesson.adapter

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.seltalio.plugin.afinal.log.ELog
import com.seltalio.plugin.live.UrlConfig
import com.seltalio.plugin.live.bean.Chapter
import com.seltalio.plugin.live.bean.Course
import com.seltalio.plugin.live.bean.CourseDetailData
import com.seltalio.plugin.live.bean.RandomRecommend
import com.seltalio.plugin.live.bean.RelationChannel
import com.seltalio.plugin.live.fragment.BaseLiveFragment
import com.seltalio.plugin.live.fragment.adpater.LiveFragmentJingPinAdapter
import com.seltalio.plugin.live.fragment.adpater.LiveFragmentZhuangjieAdapter
import com.seltalio.plugin.live.fragment.adpater.LivePageCategoryAdapter
import com.seltalio.plugin.live.lesson.inter.LessonFragmentCallback
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.R

class LessonKechengFragment : BaseLiveFragment(), LessonFragmentTitleAdapter.OnLiveFragmentTitleListen, LiveFragmentZhuangjieAdapter.OnZhuangjiaListen, LessonFragmentDingyueAdapter.OnLessonDingyueListen {


    /**
     * Each listener override passes the adapter event on to the host and asserts that both the
     * argument and mListener are non-null, so an event that arrives after onDetach throws.
     */
    override fun OnDownLod(bean: CourseDetailData?) {
        mListener!!.DownLoad(bean!!)
    }

    override fun OnDingyueItemClick(data: RelationChannel?) {
        mListener!!.OnDingyueItem(data!!)
    }

    override fun OnDingyListen(data: RelationChannel?, type: Int) {
        mListener!!.OnLessonDingyueClick(data!!, type!!)
    }


    override fun OnItemClick(bean: Chapter?, pot: Int) {

        mListener!!.OnZhuanTiIteClick(bean!!, pot)
    }

    override fun OnSignListen(bean: CourseDetailData?) {
        mListener!!.OnSingClick(bean!!)
    }

    /**
     * Bound in initview, so reading these views before doCreateEvent throws.
     */
    lateinit var recycler_view: RecyclerView

    lateinit var sign_in: TextView

    lateinit var iv_yqk_icon: ImageView
    /**
     * This is the type-1 title adapter, which gets the sigin flag when the ViewModel reports it.
     */
    var titleAdapter: LessonFragmentTitleAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_live_kechengjieshao
    lateinit var viewModerl: LessonViewModel
    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        // Scoped to the activity, so the same instance is shared with anything else that gets
        // LessonViewModel from that activity.
        viewModerl = ViewModelProviders.of(activity!!).get(LessonViewModel::class.java!!)
        // The order matters: initview sets layoutManager, which initData passes to
        // DelegateAdapter, and inits must fill adapters before initData hands them over.
        initview(view!!)
        inits()
        initData()
        // Only a true value changes the flag, so false or null leaves the title as it is.
        viewModerl.isSigin.observe(this, Observer {
            if (it == true) {
                titleAdapter!!.sigin = true
                titleAdapter!!.notifyDataSetChanged()
            }
        })

    }

    var livePageCategoryAdapter: LivePageCategoryAdapter? = null

    fun initview(view: View) {
        recycler_view = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        sign_in = view.findViewById<TextView>(R.id.sign_in)!!
        iv_yqk_icon = view.findViewById<ImageView>(R.id.iv_yqk_icon)!!
        view.findViewById<ImageView>(R.id.iv_yqk_icon)!!.visibility = View.GONE
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recycler_view.layoutManager = linearLayoutManager
        // This assignment replaces the linear manager set above, and DelegateAdapter is built on
        // this VirtualLayoutManager.
        layoutManager = VirtualLayoutManager(activity!!)
        recycler_view.layoutManager = layoutManager

        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {

        })
        // The sign-in button starts hidden, and its click asks the host through BaoMing.
        sign_in.visibility = View.GONE
        sign_in.setOnClickListener {

            mListener!!.BaoMing()

        }
    }

    /**
     * Redraws only the type-1 title and throws if inits has not run yet.
     */
    fun updata() {

        titleAdapter!!.notifyDataSetChanged()

    }


    var yishengListAdapter: LessonYishengListAdapter? = null
    var zhuanjieAdapter: LiveFragmentZhuangjieAdapter? = null
    var jppxTitleAdapter: LessonFragmentTitleAdapter? = null
    var jppxAdater: LiveFragmentJingPinAdapter? = null
    /**
     * The adapters are appended in display order. The title adapters are told apart by the int
     * codes 1, 2, 4 and 3, and each section reads the host data again through OnGetFragmentData.
     */
    fun inits() {
        titleAdapter = LessonFragmentTitleAdapter(activity, initLinerLayoutX(), 1, mListener!!.OnGetFragmentData()!!.data, this@LessonKechengFragment)
        adapters.add(titleAdapter!!)
        yishengListAdapter = LessonYishengListAdapter(activity, initGridviewHelerX(1), mListener!!.OnGetFragmentData())
        adapters.add(yishengListAdapter!!)
        adapters.add(LessonFragmentTitleAdapter(activity, initLinerLayoutX(), 2, mListener!!.OnGetFragmentData()!!.data, this@LessonKechengFragment))
        zhuanjieAdapter = LiveFragmentZhuangjieAdapter(activity, initLinerLayoutX(), mListener!!.OnGetFragmentData())
        adapters.add(zhuanjieAdapter!!)
        zhuanjieAdapter!!.setListen(this@LessonKechengFragment)

        // The section is added only when relationChannel is non-null, so the list holds one
        // adapter more or fewer depending on the data.
        if (mListener!!.OnGetFragmentData()!!.data.relationChannel != null) {
            adapters.add(LessonFragmentDingyueAdapter(activity, initLinerLayoutX(), mListener!!.OnGetFragmentData()!!.data.relationChannel, this))
        }

        adapters.add(LessonFragmentKcTvAdapter(activity, initLinerLayoutX(), mListener!!.OnGetFragmentData()))

        jppxTitleAdapter = LessonFragmentTitleAdapter(activity, initLinerLayoutX(), 4, mListener!!.OnGetFragmentData()!!.data, this@LessonKechengFragment)
        adapters.add(jppxTitleAdapter!!)
        // Starts empty, and getRandomRecommend fills it later.
        jppxAdater = LiveFragmentJingPinAdapter(activity, initGridviewHelerX(1))
        adapters.add(jppxAdater!!)

        adapters.add(LessonFragmentTitleAdapter(activity, initLinerLayoutX(), 3, mListener!!.OnGetFragmentData()!!.data, this@LessonKechengFragment))

        // Gets cList by reference, so items added to cList later show up after
        // notifyDataSetChanged.
        livePageCategoryAdapter = LivePageCategoryAdapter(activity, initGridviewHeler(2), cList)
        adapters.add(livePageCategoryAdapter!!)
    }

    fun initData() {
        // Runs after inits, so DelegateAdapter receives the full adapter list, and the network
        // request starts only once the list is attached.
        delegateAdapter = DelegateAdapter(layoutManager)
        recycler_view.setAdapter(delegateAdapter)
        delegateAdapter!!.setAdapters(adapters)
        getRandomRecommend()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is LessonFragmentCallback) {
            mListener = context
        } else {
            // A host that does not implement LessonFragmentCallback fails at attach time and not
            // at the first click.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment no longer refers to the host after it is detached.
        mListener = null
    }

    var mListener: LessonFragmentCallback? = null

    var cList: MutableList<Course> = ArrayList()
    fun getRandomRecommend() {
        // Sends the course id as courseId. The two try blocks are independent, so if a failed
        // response or a null courseList throws a NullPointerException in the first block, it is
        // logged and the jppx section is still processed.
        Kalle.get(UrlConfig.courseRandomRecommend)
                .param("courseId", mListener!!.OnGetFragmentData()!!.data.id)
                .perform(object : SimpleCallback<RandomRecommend>() {
                    override fun onResponse(response: SimpleResponse<RandomRecommend, String>?) {
                        try {
                            // This appends rather than replaces, so every call adds to the items
                            // already in cList.
                            cList.addAll(response!!.succeed()!!.data.courseList)
                            livePageCategoryAdapter!!.notifyDataSetChanged()
                        } catch (E: NullPointerException) {
                            ELog.d("数据为空")
                        }

                        try {
                            jppxAdater!!.setData(response!!.succeed()!!.data.jppxCourse)
                            jppxAdater!!.notifyDataSetChanged()
                            // A null jppxCourse has already been passed to setData, and the title
                            // adapter's TYPE is then set to -1.
                            if (response!!.succeed()!!.data.jppxCourse == null) {
                                //去除标题栏
                                jppxTitleAdapter!!.TYPE = -1
                                jppxTitleAdapter!!.notifyDataSetChanged()
                            }
                        } catch (E: NullPointerException) {
                            ELog.d("数据为空")
                        }

                    }

                })
    }

}
