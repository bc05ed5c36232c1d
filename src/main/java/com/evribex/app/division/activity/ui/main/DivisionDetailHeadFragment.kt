/*
 * Shows the header of a channel page, with title, summary, lesson and subscriber counts, a
 * collapsible HTML introduction, a banner carousel and a subscribe button. On every resume
 * getHeadData posts the category id to the channel-detail endpoint and writes the reply into
 * headDat of the activity-scoped DivisionDetailModel. The observer added in doCreateEvent then
 * renders it through initHead. initHead stores subNum and hasSubscribe, which subChannel reads to
 * pick its request and changes after a successful reply. initHeaderView must bind the lateinit
 * views before any data arrives, since initHead and the click listeners use them.
 */
package com.evribex.app.division.activity.ui.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.yanzhenjie.kalle.JsonBody
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.R
import com.evribex.app.bean.CommonBean
import com.evribex.app.bean.loacl.UpdateEntity
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils
import com.evribex.app.config.AppConfig
import com.evribex.app.division.activity.ui.main.adapter.DivisionDetailBannerHolder
import com.evribex.app.division.bean.DivisionHeadBean
import com.evribex.app.division.bean.DivisionHeadData
import com.evribex.app.home.view.Util
import com.evribex.app.network.UrlConfig
import com.evribex.app.view.autoviewpager.MZBannerView
import com.evribex.app.view.autoviewpager.holder.MZHolderCreator
import com.evribex.app.view.autoviewpager.holder.MZViewHolder

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class DivisionDetailHeadFragment : BaseFragment() {
    /**
     * True while the introduction web view is expanded; each click on introduction flips it, and
     * it starts false to match the views hidden in initHeaderView.
     */
    private  var isShowxx:Boolean = false
    lateinit var viewModerl: DivisionDetailModel
    /**
     * subNum and hasSubscribe copy the server values from initHead; subChannel then keeps them in
     * step locally so the header needs no reload after each toggle.
     */
    private var subNum = 0
    private var hasSubscribe = false

    lateinit var categoryId: String
    lateinit var tv_channel_title: TextView
    lateinit var tv_order: TextView
    lateinit var lesson_num: TextView
    lateinit var tv_order_num: TextView
    lateinit var tv_type: TextView
    lateinit var introduction: LinearLayout
    lateinit var show_more_iv: ImageView
    lateinit var wv_detail: WebView
    var bannerView: MZBannerView<DivisionHeadData.BannerList>? = null
    lateinit var view_len: View
    lateinit var web_line: View
    companion object {
        /**
         * Create this fragment through newInstance. It puts categoryId in the arguments, which a
         * fragment recreated by the system gets back; doCreateEvent reads it from there before both
         * requests use it.
         */
        fun newInstance(categoryId: String): DivisionDetailHeadFragment {
            val fragment = DivisionDetailHeadFragment()
            fragment.arguments = Bundle().apply { putString("categoryId", categoryId) }
            return  fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.headerview_division_list
    }

    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        // Both !! throw if the fragment was built without newInstance, so the arguments carry no
        // categoryId.
        categoryId = arguments!!.getString("categoryId")!!
        // The model is scoped to the activity, not this fragment, so headDat outlives the fragment
        // and is the same instance for every fragment of that activity.
        viewModerl = ViewModelProviders.of(activity!!).get(DivisionDetailModel::class.java)
        initHeaderView(view!!)
        // Any value set on headDat, here by getHeadData, reaches initHead while this fragment's
        // lifecycle is active.
        viewModerl.headDat.observe(this, Observer<DivisionHeadData> {
            this.initHead(it!!)
        })
    }

    private fun initHeaderView(inflate: View) {
        tv_channel_title = inflate.findViewById(R.id.tv_channel_title)!!
        tv_order = inflate.findViewById(R.id.order_tv)!!
        lesson_num = inflate.findViewById(R.id.tv_num)!!
        tv_order_num = inflate.findViewById(R.id.tv_order_num)!!
        tv_type = inflate.findViewById(R.id.tv_category)!!
        introduction = inflate.findViewById(R.id.introduction)!!
        show_more_iv = inflate.findViewById(R.id.show_more_iv)!!
        wv_detail = inflate.findViewById(R.id.wv_detail)!!
        bannerView = inflate.findViewById(R.id.banner)!!
        // Web settings are applied here, before initHead loads any introduction HTML into the
        // view.
        Util.initWebViewSetting(wv_detail)
        view_len = inflate.findViewById(R.id.view_len)!!
        web_line = inflate.findViewById(R.id.web_line)!!
        // The introduction starts collapsed, which matches isShowxx being false.
        wv_detail.visibility = View.GONE
        web_line.visibility = View.GONE
        // Subscribe clicks go through NoDoubleClickUtils, whose onNoDoubleClick is where
        // subChannel is started.
        tv_order.setOnClickListener(object : NoDoubleClickUtils() {
            override fun onNoDoubleClick(v: View) {
                subChannel()
            }
        })
        introduction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Expanding shows the web view, its divider and view_len and switches the arrow
                // icon; the else branch hides the web view and divider and switches it back.
                if (!isShowxx) {
                    wv_detail.visibility = View.VISIBLE
                    web_line.visibility = View.VISIBLE
                    view_len.visibility = View.VISIBLE
                    show_more_iv.setImageResource(R.drawable.xiangshang_ico)
                    isShowxx = if (isShowxx) false else true
                } else {
                    wv_detail.visibility = View.GONE
                    web_line.visibility = View.GONE
                    show_more_iv.setImageResource(R.drawable.xiangxia_ico)
                    isShowxx = if (isShowxx) false else true

                }
            }

        })
    }

    override fun doResumeEvent() {
        super.doResumeEvent()
        // The header is fetched again on every resume, so counts and subscribe state changed
        // elsewhere show up when the user returns.
        getHeadData()
    }


    private fun getHeadData() {
        // The body is a JSON object holding only the id, for example categoryId "42" gives
        // {"id":"42"}.
        val param: MutableMap<String, String> = HashMap()
        param.put("id", categoryId)
        Kalle.post(UrlConfig.channelDetail)
            .body(JsonBody(JSONObject(param).toString()))
            .perform(object : SimpleCallback<DivisionHeadBean>() {
                override fun onResponse(response: SimpleResponse<DivisionHeadBean, String>?) {
                    // A failed request or a reply without data leaves headDat untouched, so the
                    // header keeps what it last showed.
                    if (response!!.isSucceed) {
                        if (response.succeed()?.data != null) {
                            viewModerl.headDat.value = response.succeed()!!.data
                        }
                    }
                }
            })
    }


    private fun initHead(channel: DivisionHeadData) {
        // These are saved before the button is styled, so a later subChannel call starts from the
        // server's values.
        subNum = channel.subNum
        hasSubscribe = channel.subscribe
        changeOrder(channel.subscribe)
        // For example videoNum 12 gives the text "12课程".
        lesson_num.text = channel.videoNum.toString() + "课程"
        tv_order_num.text = channel.subNum.toString() + "订阅"
        tv_type.text = channel.summary
        tv_channel_title.text = channel.title
        // With an empty or null introduction nothing is loaded and the divider is hidden, though
        // the introduction row can still be clicked to expand.
        var introductionEmpty = TextUtils.isEmpty(channel.lecturerIntroduction)
        if (!introductionEmpty) {
            // Relative links in the HTML, such as stylesheets, resolve against
            // AppConfig.webStyleResourceUrl.
            wv_detail.loadDataWithBaseURL(
                AppConfig.webStyleResourceUrl,
                "" + channel.lecturerIntroduction,
                "text/html",
                "utf-8",
                null
            )
            web_line.visibility = View.VISIBLE
        } else {
            web_line.visibility = View.GONE

        }

        // Without banners, fall back to the background image as the only page. Gson leaves
        // bannerList null when the response has none, whatever its declared type.
        val banners = channel.bannerList ?: ArrayList()
        if (banners.isEmpty()) {
            banners.add(DivisionHeadData.BannerList("", channel.bgUrl ?: ""))
        }

        // Each call replaces the pages, and it runs on each resume via getHeadData, so the
        // carousel is rebuilt every time fresh data arrives.
        bannerView!!.setPages(banners,
            object : MZHolderCreator<MZViewHolder<*>> {
                override fun createViewHolder(): DivisionDetailBannerHolder {
                    return DivisionDetailBannerHolder()
                }
            })
        bannerView!!.start()
    }

    /**
     * Only restyles the button; it neither reads nor changes hasSubscribe or subNum.
     */
    fun changeOrder(isOrder: Boolean) {
        if (isOrder) {
            tv_order.setBackgroundResource(R.drawable.bg_corners_gray)
            tv_order.setText("已订阅")
            tv_order.setTextColor(resources.getColor(R.color.cff999999))
        } else {
            tv_order.setBackgroundResource(R.drawable.bg_corners_blue_gradient)
            tv_order.setText("+订阅")
            tv_order.setTextColor(resources.getColor(R.color.white))
        }

    }
    /**
     * 订阅
     */
    private fun subChannel() {
        // When hasSubscribe is true the request carries operation "2", otherwise "1", so the
        // request chosen follows the state last set by initHead or by a successful reply.
        var param: MutableMap<String, String> = HashMap()
        param.put("id", categoryId)
        if (hasSubscribe) {
            param.put("operation", "2")
        } else {
            param.put("operation", "1")
        }
        Kalle.post(UrlConfig.channelSubscribe)
            .body(JsonBody(JSONObject(param).toString()))
            .perform(object : SimpleCallback<CommonBean>() {
                override fun onResponse(response: SimpleResponse<CommonBean, String>?) {
                    if (response!!.isSucceed) {
                        // Local state flips only after the server reports success. A failed
                        // request leaves the button, the count and hasSubscribe unchanged.
                        // The answer may come after the user has left the page, so colours are
                        // read through the button's own resources, not the detached fragment's.
                        hasSubscribe = !hasSubscribe
                        if (hasSubscribe) {
                            // For example 7 subscribers become 8, and the label reads "8订阅"; the
                            // other branch lowers it again.
                            subNum += 1
                            tv_order_num.text = subNum.toString() + "订阅"
                            tv_order.setBackgroundResource(R.drawable.bg_corners_gray)
                            tv_order.setText("已订阅")
                            tv_order.setTextColor(tv_order.resources.getColor(R.color.cff999999))
                            val event = UpdateEntity()
                            event.update = true
                            // Both branches post an UpdateEntity with update set to true on the
                            // default EventBus, so any subscribers to that event hear of the
                            // change either way.
                            EventBus.getDefault().post(event)
                            EToast.showToast("订阅成功")
                        } else {
                            tv_order.setBackgroundResource(R.drawable.bg_corners_blue_gradient)
                            tv_order.setText("订阅")
                            tv_order.setTextColor(tv_order.resources.getColor(R.color.white))
                            subNum -= 1
                            tv_order_num.text = subNum.toString() + "订阅"

                            val event = UpdateEntity()
                            event.update = true
                            EventBus.getDefault().post(event)
                            EToast.showToast("取消订阅")
                        }

                    }
                }
            })
    }
}
