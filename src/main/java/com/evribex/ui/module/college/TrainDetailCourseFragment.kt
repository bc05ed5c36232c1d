/*
 * Shows a training course's chapter list and sends each chapter tap either to playback with a
 * study report or to a purchase prompt. loadData calls getListData, which posts the course id to
 * courseChapter. A non-empty 200 response fills the adapter, posts a VoidStartEntity on EventBus
 * and only then calls initView to set up the recycler view. Adapter taps come back to
 * onChapterChecked, which checks payStatus. The fragment stays registered on EventBus from
 * onActivityCreated until onDestroy.
 */
package com.evribex.ui.module.college

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.zgn.library.xrecyclerView.SimpleDecoration

import com.evribex.app.ManagerApplication
import com.evribex.app.R
import com.evribex.app.SensorsDataApiManage
import com.evribex.app.databinding.FragmentTrainDetailCourseBinding
import com.evribex.entity.local.TrainDetailBean
import com.evribex.entity.local.TrainDetailCourseMLList
import com.evribex.entity.local.TrainDetaliListEntity
import com.evribex.entity.local.VoidResumEntity
import com.evribex.entity.local.VoidStartEntity
import com.evribex.entity.network.CourseReportResponse
import com.evribex.entity.network.TrainDetailListResponse
import com.evribex.module.nohttp.NetRequest
import com.evribex.module.nohttp.callback.NetRequestCallback
import com.evribex.ui.activity.PayActivity
import com.evribex.ui.base.BaseDataBindingFragment
import com.evribex.util.DialogUtil
import com.evribex.util.JsonUtil
import com.evribex.util.LogUtil

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the adapter's callback interface, so chapter taps in the list are delivered to
 * onChapterChecked.
 */
class TrainDetailCourseFragment() : BaseDataBindingFragment<FragmentTrainDetailCourseBinding>(), TrainDetailCourseListAdapter.OnChapterViewClickCallback {

    /**
     * The bean is also kept in the arguments, so a fragment that the system re-creates through the
     * no-argument constructor reads it back in onCreate.
     */
    constructor(data: TrainDetailBean, playerView: View) : this() {
        this.data = data
        arguments = Bundle().apply { putString("data", JsonUtil.object2Json(data)) }
    }

    /**
     * Set either by the secondary constructor or in onCreate, so reading it before onCreate on a
     * re-created instance throws.
     */
    lateinit var data: TrainDetailBean
    var adapter: TrainDetailCourseListAdapter = TrainDetailCourseListAdapter()
    /**
     * Computed again on each read from data.id, so it always follows the current bean.
     */
    val mCouseId: String? get() = data.id.toString()
    /**
     * Replaced as a whole by each successful list load. onChapterChecked indexes it with the
     * adapter position, so it must stay the same list the adapter was given.
     */
    var datalist: List<TrainDetailCourseMLList> = ArrayList()

    override fun setContent(): Int = R.layout.fragment_train_detail_course

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built through the secondary constructor already has data. Only a re-created
        // one parses the JSON, and arguments!! throws if no arguments were set.
        if (!this::data.isInitialized) {
            data = JsonUtil.json2Object(arguments!!.getString("data"), TrainDetailBean::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadData()
        // The guard stops a second registration when onActivityCreated runs again for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated, so no events reach the fragment after
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun ongetTrainList(entity: TrainDetaliListEntity) {

    }

    override fun loadData() {
        getListData()
    }

    override fun onResume() {
        super.onResume()
        showContentView()
    }

    /**
     * Called only after a successful non-empty load. Each call adds one more item decoration.
     */
    fun initView() {
        adapter.setOnChapterViewClickCallback(this)
        bindingView.chaptersXrc.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // If activity is null, for example when the response arrives after detach, the decoration
        // is skipped and only a log line is written. The adapter is still attached.
        try {
            bindingView.chaptersXrc.addItemDecoration(SimpleDecoration(activity, 1))
        } catch (e: NullPointerException) {
            LogUtil.e("已知错误：", "Attempt to invoke virtual method 'android.content.res.TypedArray android.content.Context.obtainStyledAttributes(int[])' on a null object reference")
        }
        bindingView.chaptersXrc.setAdapter(adapter)
        // The whole chapter list comes in one response, so refresh and paging are turned off.
        bindingView.chaptersXrc.setPullRefreshEnabled(false)
        bindingView.chaptersXrc.setLoadingMoreEnabled(false)
    }

    /**
     * The adapter calls this only for chapters whose video is non-null and non-empty.
     */
    override fun onChapterChecked(bean: TrainDetailCourseMLList?, position: Int) {
        // The tap is tracked before any branch, and bean must be non-null because !! throws
        // otherwise.
        sensorsDataApiData(bean?.chapter_name!!, "app_peixunxiangqing_keshi")
        if (data.payStatus != null) {
            // Only "2" takes the playback path. A null status or any other value, such as "1",
            // falls through to the purchase dialog.
            if (data.payStatus == "2") {
                data.setImageShow(false)
                val resum = VoidResumEntity()
                resum.trainDetailCourseMLList = bean
                resum.pot  = position
                // The chapter and its position are posted to other subscribers before the report
                // request, so playback does not wait for the report.
                EventBus.getDefault().post(resum)
                val param = mutableMapOf("id" to mCouseId,
                        "chapterId" to bean!!.id.toString())
                NetRequest.post("qualityTraining/courseReport",param,object : NetRequestCallback<CourseReportResponse>(){
                    override fun onNetRequestFailed(reason: String?, url: String?, errorCode: Int) {

                    }

                    override fun onNetRequestSuccess(t: CourseReportResponse?) {
                        if (t != null && t.status == 200) {
                            // Only the local copy of the tapped chapter is marked studied, and the
                            // whole adapter is then rebound. A failed request leaves the row
                            // unchanged.
                            datalist[position].studystate = "1"
                            adapter.setData(datalist)
                            adapter.notifyDataSetChanged()
                        } else {
                            LogUtil.i("收费课程-目录列表_点击列表", "请求失败")
                        }
                    }

                })
                // Returns so that paid users never see the purchase dialog.
                return
            }
        }
        DialogUtil.showConfirmDialog(activity, "尚未购买课程", "立即购买", "再想想", object : DialogUtil.OnDialogButtonClickListener {
            override fun onCancel() {
            }

            override fun onSure() {
                // Replaces the hosting activity's intent with the PayActivity intent. The course
                // id and the bean, serialized as JSON, travel as extras.
                activity!!.intent = AnkoInternals.createIntent(activity!!, PayActivity::class.java, arrayOf("courseId_pay" to mCouseId, "forinfo" to false, "online_of_offline" to false,
                        PayActivity.ONLEN_DETA_BEAN to JsonUtil.object2Json(data)))
                startActivity(activity!!.intent)
            }

        })
    }


    /**
     * Only a 200 response with at least one chapter changes any state. On an empty or failed
     * response the previous list stays, and initView is not reached.
     */
    fun getListData() {
        val param = mutableMapOf("id" to mCouseId)
        NetRequest.post("qualityTraining/courseChapter",param, object : NetRequestCallback<TrainDetailListResponse>() {
            override fun onNetRequestSuccess(t: TrainDetailListResponse?) {
                if (t != null && t.status == 200) {
                    if (t.data.size > 0) {
                        datalist = t.data
                        adapter.setData(datalist)
                        val start = VoidStartEntity()
                        start.setResponse(t)
                        // The adapter already holds the new list when other subscribers receive
                        // the full response.
                        EventBus.getDefault().post(start)
                        initView()
                        showContentView()
                    } else {
                        LogUtil.i("收费课程-目录列表", "数据size空")
                    }
                } else {
                    LogUtil.i("收费课程-目录列表", "请求失败")
                }
            }

            override fun onNetRequestFailed(reason: String?, url: String?, errorCode: Int) {

            }
        })
    }

    /**
     * Builds a JSON object holding the title and sends it as a click event under the given event
     * name. A JSONException from put is caught and printed.
     */
    private fun sensorsDataApiData(title: String, api: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("title", title)
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), api, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
