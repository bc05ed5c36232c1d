/*
 * Shows an enrollment form for one training course, submits it, and opens hotel booking with the
 * result. The course arrives as JSON in the launching intent, and its id and cover image are used
 * here. The address and hospital come back as EventBus events from the selector screen. The
 * department and duty lists are fetched the first time they are needed and cached in the list
 * fields. The form fields persist until subInfo reads them into a single GET request.
 */
package com.evribex.app.train

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import com.bumptech.glide.Glide
import com.seltalio.plugin.afinal.alert.EToast
import com.google.gson.Gson
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.EaseActivity
import com.evribex.app.R
import com.evribex.app.completeuserinfo.activity.CitySelectorIndexActivity
import com.evribex.app.completeuserinfo.bean.ChoiceAddressEventBean
import com.evribex.app.completeuserinfo.bean.ChoiceHosplitalEventBean
import com.evribex.app.completeuserinfo.bean.DepartmentBean
import com.evribex.app.completeuserinfo.bean.DutyListBean
import com.evribex.app.completeuserinfo.bean.DutyListEntity
import com.evribex.app.completeuserinfo.view.wheelview.WheelDialog
import com.evribex.app.network.UrlConfig
import com.evribex.app.train.bean.PurchasePxkBean
import com.evribex.app.train.bean.PxkDetailsData
import kotlinx.android.synthetic.main.activity_train_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JppxInfoDetailActivity : EaseActivity() {
    var context: Context? = null
    var data: PxkDetailsData? = null
    override fun getLayoutId(): Int? {
        return R.layout.activity_train_info
    }

    /**
     * Html.fromHtml turns the font tag into a span, so the trailing phone number shows in blue
     * after the plain notice text.
     */
    fun titleTextString(): Spanned {
        val s: Spanned = Html.fromHtml(
            "以下信息将作为参会的身份识别凭证，请正确填写，如需团体报名，敬请致电" +
                    " <font color='blue'> 13000000000</font>"
        )
        return s
    }

    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        context = this
        try {
            // The course JSON is read from the extra keyed by TAG, and any parse exception is
            // swallowed. Both the cover image load below and subInfo rely on data being set here.
            data = Gson().fromJson(intent.getStringExtra(TAG), PxkDetailsData::class.java)
        } catch (e: Exception) {
        }
        Glide.with(context!!).load(data!!.cover_pic_url).into(info_image)
        train_enroll_title_tv.text = titleTextString()
        submitEnrollTv.setOnClickListener {
            subInfo()
        }
        // Both the address and the hospital rows open the same selector, and only the onlyAddress
        // flag differs. The selection is returned through the EventBus handlers at the end of the
        // class, not through an activity result.
        addressLl.setOnClickListener {
            var intent = Intent(context, CitySelectorIndexActivity::class.java)
            intent.putExtra("onlyAddress", true)
            startActivity(intent)
        }
        hospitalLl.setOnClickListener {
            var intent = Intent(context, CitySelectorIndexActivity::class.java)
            intent.putExtra("onlyAddress", false)
            startActivity(intent)

        }
        departmentLl.setOnClickListener {
            // The departments are fetched from the network only while the cached list is empty.
            // Later taps reopen the dialog from the cache.
            if (departmentEntityList == null || departmentEntityList.isEmpty()) {
                getDeptDataFromNet()
            } else {
                showDepartemtDialog()
            }
        }
        dutyLl.setOnClickListener {
            showTitleDialog()
        }
        // The isRegistered check is needed because EventBus rejects a second register call for the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    fun showTitleDialog() {
        // Same lazy pattern as departments. The first tap fetches and then shows the list, and
        // later taps show the cached dutieList directly.
        if (dutieList.size > 0) {
            showDutiesDialog();
        } else {
            getDutiesFromNet()
        }
    }


    fun getDutiesFromNet() {
        Kalle.post(UrlConfig.getDuty)
            .perform(object : SimpleCallback<DutyListBean>() {
                override fun onResponse(response: SimpleResponse<DutyListBean, String>) {
                    if (response.isSucceed() && response.succeed() != null) {
                        var dutyListBean = response.succeed()
                        // Results are appended rather than replacing the list, because this path
                        // only runs while dutieList is empty.
                        dutieList.addAll(dutyListBean.data)
                        showDutiesDialog();
                    } else {
                        EToast.showToast(response.failed())
                    }
                }
            })
    }

    fun showDutiesDialog() {
        WheelDialog.showDutiesDialog(this, dutieList, object : WheelDialog.OnItemCheckedListener {
            override fun onChecked(entity: DutyListEntity, index: Int) {
                // The id is kept as a string because subInfo sends it as the dutyId parameter, and
                // the name is shown in the title field.
                jobId = "${entity.id}"
                jobName = entity.name
                enroll_zhicheng.text = jobName
            }
        })
    }

    /**
     * This collects every form value into one GET request. The address parameter is the three
     * region names joined with no separator, so "A", "B", "C" give "ABC". The area id is sent as
     * addressId, and most hotel and payment parameters are fixed placeholders.
     */
    fun subInfo() {
        Kalle.get(UrlConfig.JPPX_PurchasePxk)
            .param("courseId", data!!.id)
            .param("type", 1)
            .param("id", -1)
            .param("realName", enroll_info_name_et.text.toString().trim())
            .param("userPhone", enroll_info_phone_et.text.toString().trim())
            .param("address",province+city+area)
            .param("hospital", hospitalname_tv.text.toString())
            .param("departmentId", deptId)
            .param("dutyId", jobId)
            .param("addressId", areaId)
            .param("hospitalId", hosptialId)
            .param("hotelRemark", "")
            .param("hotelName", "")
            .param("roomName", "")
            .param("source", 1)
            .param("payChannel", -1)
            .param("wxOpenid", "")
            .perform(object : SimpleCallback<PurchasePxkBean>() {
                override fun onResponse(response: SimpleResponse<PurchasePxkBean, String>?) {
                    if (response != null) {
                        // The next screen opens only when the response carries data, and it
                        // receives that data re-serialized as JSON plus the course id.
                        if (response.succeed() != null && response.succeed().data != null) {
                            val canOrder = response.succeed().data
                            val intent = Intent(context!!, HotelBookingActivity::class.java)
                            intent.putExtra("HotelBookingActivity", Gson().toJson(response.succeed().data))
                            intent.putExtra("HotelBookingActivityId", data!!.id)
                            startActivity(intent)
                        }
                    }
                }
            })
    }

    fun getDeptDataFromNet() {
        Kalle.post(UrlConfig.mineDepartmentList)
            .perform(object : SimpleCallback<DepartmentBean>() {
                override fun onResponse(response: SimpleResponse<DepartmentBean, String>) {
                    if (response.isSucceed() && response.succeed() != null) {
                        var departmentBean = response.succeed()
                        // Only a non-empty response is added. If the cache is still empty
                        // afterwards, no dialog is shown and no message appears.
                        if (departmentBean.data != null && departmentBean.data.size > 0) {
                            departmentEntityList.addAll(departmentBean.data)
                        }
                        if (departmentEntityList.size > 0) {
                            showDepartemtDialog()
                        }

                    } else {
                        EToast.showToast(response.failed())
                    }
                }
            })
    }

    /**
     * These caches are filled once by the network calls and reused for every later dialog.
     */
    val departmentEntityList = ArrayList<DepartmentBean.DepartmentEntity>()
    val dutieList = ArrayList<DutyListEntity>()

    /**
     * These selections start as null and stay null until the matching dialog or event sets them.
     * subInfo sends them as they are.
     */
    var deptName: String? = null
    var deptId: String? = null
    var hosptialId: String? = null

    var jobName: String? = null
    var jobId: String? = null

    fun showDepartemtDialog() {
        WheelDialog.showDepartmentDialog(
            this,
            departmentEntityList,
            object : WheelDialog.OnDeptSelectListener {
                override fun onSelected(id: String?, name: String?) {
                    deptName = name
                    deptId = id
                    enroll_keshi.text = deptName
                }

            })
    }
    /**
     * These hold the region names and ids from the last ChoiceAddressEventBean. The names build
     * the address text and parameter, and areaId becomes addressId.
     */
    var province: String? = null
    var city: String? = null
    var area: String? = null
    var provinceId = 0
    var cityId = 0
    var areaId = 0
    /**
     * EventBus picks the handler by event class, so two handlers sharing a name still receive
     * different events. Both run on the main thread, so they can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChoiceHospital(bean: ChoiceHosplitalEventBean) {
        hosptialId = bean.hosplitalId
        hospitalname_tv.text = bean.hosplital
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChoiceHospital(bean: ChoiceAddressEventBean) {
        // The ids are converted with toInt when the event arrives, before being stored.
        provinceId = bean.provinceId.toInt()
        cityId = bean.cityId.toInt()
        areaId = bean.areaId.toInt()

        province =bean.province
        city = bean.city
        area = bean.area
        addressTv.text = bean.province + bean.city + bean.area + ""
    }
    /**
     * This unregisters from the bus so a finished activity no longer receives selector events.
     */
    override fun doDestroyEvent() {
        super.doDestroyEvent()
        EventBus.getDefault().unregister(this);
    }
}
