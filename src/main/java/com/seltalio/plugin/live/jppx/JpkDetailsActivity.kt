/*
 * Shows a training course's detail screen, filling it from a detail request and offering contact,
 * share and purchase-page actions. On creation the course id is read from the launch intent, the
 * three buttons are wired up, and a click-count request is sent once. Each resume re-requests the
 * details and the purchase state, and the detail callback stores the result in data. The click
 * handlers and gotoBuy read data, and both contact buttons share one lazily built dialog.
 */
package com.seltalio.plugin.live.jppx

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.bumptech.glide.Glide
import com.seltalio.plugin.afinal.log.ELog
import com.seltalio.plugin.live.UrlConfig
import com.seltalio.plugin.live.bean.ShareBean
import com.seltalio.plugin.live.jppx.bean.PxkDetailsBean
import com.seltalio.plugin.live.jppx.bean.PxkDetailsData
import com.seltalio.plugin.live.jppx.view.RxJpkZxDialog
import com.google.gson.Gson
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.ActionManage
import com.evribex.app.EaseActivity
import com.evribex.app.R
import com.evribex.app.train.JppxInfoDetailActivity
import com.evribex.app.utils.DateUtil
import kotlinx.android.synthetic.main.activity_jpk_details.*
import java.text.DecimalFormat

class JpkDetailsActivity : EaseActivity() {
    override fun getLayoutId(): Int {      return R.layout.activity_jpk_details
    }

    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        context=this
        try {
            // The extra replaces the default courseId. The result is always a non-null String
            // because of the appended empty string, so a missing extra becomes the text "null".
            courseId = intent.getStringExtra(TAG)+""
        } catch (e: Exception) {
        }
        toolbar.get_title().text ="培训详情"
        tv_buy.setOnClickListener {
                // Tapping before getData has filled data does nothing, since data starts null
                // until the detail response arrives.
                if (data == null) return@setOnClickListener
                // The dialog is built and filled only on the first tap, so later taps reuse it
                // with the contact values from the data present at that moment, even after a
                // resume reloads data.
                if (showDialog == null) {
                    showDialog = RxJpkZxDialog(context, 1.0f, Gravity.BOTTOM)
                    // When contacts_phone is null or empty, the dialog gets the fixed number
                    // written here instead.
                    showDialog!!.setPhone(if (data!!.contacts_phone.isNullOrEmpty()) "10000000000" else data?.contacts_phone)
                    showDialog!!.setWx(data!!.weixin_group)
                    showDialog!!.setName(data!!.contacts_people)
                    showDialog!!.show()
                } else {
                    showDialog!!.show()
                }

        }
        // Behaves like the tv_buy handler and builds or reuses the same showDialog instance.
        tv_kefu.setOnClickListener {
                if (data == null) return@setOnClickListener
                if (showDialog == null) {
                    showDialog = RxJpkZxDialog(context, 1.0f, Gravity.BOTTOM)
                    showDialog!!.setPhone(if (data!!.contacts_phone.isNullOrEmpty()) "10000000000" else data?.contacts_phone)
                    showDialog!!.setWx(data!!.weixin_group)
                    showDialog!!.setName(data!!.contacts_people)
                    showDialog!!.show()
                } else {
                    showDialog!!.show()
                }

        }
        tv_share.setOnClickListener {
            if (data == null) return@setOnClickListener
            // The share payload is a ShareBean turned into JSON by Gson, with course_introduce
            // passed to the builder and the id converted to text.
            ActionManage.builder().doIntentShareDetail(context!!, Gson().toJson(ShareBean.Builder(data!!.course_introduce)
                .setId(data!!.id.toString()+"")
                .setImageUrl(data!!.cover_pic_url)
                .setText(data!!.course_abstract)
                .setType("")
                .setTitle(data!!.course_name)
                .build()))

        }
        putContent()
    }

    fun putContent() {
        // Only doCreateEvent calls this, so each opening of the screen sends one click-count
        // request however often it resumes.
        Kalle.get(UrlConfig.userClickCount)
            .param("id", courseId)
            .perform(object : SimpleCallback<String>() {
                override fun onResponse(response: SimpleResponse<String, String>?) {
                    // the click count request needs no handling of its result
                }
            })
    }

    override fun doResumeEvent() {
        super.doResumeEvent()
        // Running both requests on every resume reloads the details each time the user returns to
        // this screen.
        getData()
        getBuyData()
    }
    /**
     * Stays null until the first successful detail response, which is why every action first
     * checks it.
     */
    var data:PxkDetailsData?=null
    fun getData() {
        Kalle.get(UrlConfig.JPPX_Detail)
            .param("id",  courseId)
            .perform(object : SimpleCallback<PxkDetailsBean>() {
                override fun onResponse(response: SimpleResponse<PxkDetailsBean, String>?) {
                    // Views and data change only when the response, its success body and the data
                    // inside are all non-null. Otherwise the screen keeps what it showed before.
                    if (null != response&&null!=response?.succeed()&&null!=response?.succeed()?.data){
                        data = response?.succeed()?.data

                        Glide.with(context!!).load(response?.succeed()?.data!!.cover_pic_url).into(pxk_img)
                        jpx_name.text = response?.succeed()?.data!!.course_name
                        jpk_abstract.text = response?.succeed()?.data!!.course_abstract
                        // price is in hundredths, so 1999 shows as 19.99 and 9900 as 99.
                        pxk_pres.text=DecimalFormat("0.##").format(response?.succeed()?.data!!.price/100.0)
                        // Shows click_count followed by a fixed suffix text.
                        pxk_yx.text=response?.succeed()?.data!!.click_count.toString() + "位同仁有意向"
                        var start = ""
                        var end = ""
                        val time = StringBuffer("\t时间：")
                        try {
                            // Hyphens become dots. If either field makes replace throw, that part
                            // stays empty and the label still shows the prefix and a lone hyphen.
                            start = response.succeed().data.start_dt.replace("-", ".")
                            end = response.succeed().data.end_dt.replace("-", ".")
                        } catch (e: Exception) {
                        }
                        pxk_time.text=time.append(start).append("-").append(end)
                        val address = StringBuffer("\t地点：")
                        par_train_cou_tv.text = address.append(response.succeed().data.address)
                        var date = ""
                        try {
                            // If formatting throws, date stays empty and only the label prefix is
                            // shown.
                            date =
                                DateUtil.formatDate(response.succeed().data.sign_up_dt).replace("-", ".")
                        } catch (e: java.lang.Exception) {

                        }

                        pxk_bd.text= "\t报到：$date"
                        // course_introduce is loaded as a URL into the web view. The share action
                        // uses the same field.
                        fragment_train_detail_web.loadUrl(response.succeed().data.course_introduce)

                        val msgBg =  resources.getDrawable(R.drawable.bg_corners_solid_blue_c)
                        // After each successful load the button is relabeled and restyled the same
                        // way, whatever the data holds.
                        tv_buy.text = "联系客服"
                        tv_buy.setBackground(msgBg);

                        try {
                            // The jl_dt row is shown only when the value has no hyphen. If the
                            // field makes contains throw, the catch logs it and the row keeps its
                            // earlier visibility.
                            if (!response.succeed().data.jl_dt.contains("-")) {
                                dt_start_lin.visibility = View.VISIBLE
                                dt_start.text = response.succeed().data.jl_dt
                            } else {
                                dt_start_lin.visibility = View.GONE
                            }
                        } catch (e: java.lang.Exception) {
                            ELog.e("错误","数据返回格式错误")
                        }

                    }

                }
            })
    }
    fun getBuyData() {
        Kalle.get(UrlConfig.jppx_Buy)
            .param("courseId",  "31")
            .perform(object : SimpleCallback<String>() {
                override fun onResponse(response: SimpleResponse<String, String>?) {
                    // the purchase state is requested but not shown on this screen
                }
            })
    }

    fun gotoBuy(){
        // Does nothing until data is loaded. Otherwise the whole object is sent as JSON under an
        // extra named after the target activity.
        if (null!=data){
            val intent=Intent(this,JppxInfoDetailActivity::class.java)
            intent.putExtra("JppxInfoDetailActivity",Gson().toJson(data))
            startActivity(intent)
        }
    }
    /**
     * Set to this in doCreateEvent and used for the dialog, Glide and sharing.
     */
    var context: Context? = null
    /**
     * Created by the first tap on either tv_buy or tv_kefu and kept for later taps.
     */
    var showDialog: RxJpkZxDialog? = null
    //课程id
    var courseId = "22"
}
