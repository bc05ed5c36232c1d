/*
 * Runs the checkout for one course: it reads the course from the launching intent as JSON, shows
 * its cover, name, price and lesson count, and lets the user choose between a WeChat and an Alipay
 * box. The pay button asks the server for an order, keeps its order number, and starts the chosen
 * payment SDK. The Alipay result returns through the handler, and the WeChat result arrives as a
 * bus event. Both paths end in getPayStat, which asks the server whether the order is paid and
 * closes the screen if it is.
 */
package com.evribex.app.train

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.view.SimpleToolbar
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.EaseActivity
import com.evribex.app.R
import com.evribex.app.network.UrlConfig
import com.evribex.app.train.bean.JpkDetailData
import com.evribex.app.train.bean.JpkPayBean
import com.evribex.app.train.bean.PayEntity
import com.evribex.app.train.payUtil.PayResult
import com.evribex.app.wxapi.WxPayListenEntity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat

class JpkPayActivity : EaseActivity() {
    var context: Context? = null
    var msgApi: IWXAPI? = null
    var databean: JpkDetailData? = null
    /**
     * The "what" code that marks Alipay results posted to mHandler, so handleMessage can tell them
     * apart from other messages.
     */
    protected val SDK_PAY_FLAG = 100001
    /**
     * Empty until buy gets a successful response, and getPayStat sends whatever value it holds at
     * that moment.
     */
    var orderNo: String = ""
    /**
     * Built with the no-argument Handler on the thread that creates the activity, which is the
     * main thread, so the Alipay result from the worker thread is handled where UI calls are
     * allowed.
     */
    protected var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The object is the map returned by payV2 in doAliPay.
                    val resultMaps: Map<String, String> = msg.obj as Map<String, String>
                    val payResult: PayResult = PayResult(resultMaps)
                    val resultInfo: String = payResult.getResult()

                    val resultStatus: String = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any other status is ignored here; on success the order is checked with
                        // the server rather than closing on the SDK result alone.
                        getPayStat()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Undoes the registration made in doCreateEvent, so onWxpayListen stops receiving events once
     * the screen is gone.
     */
    override fun doDestroyEvent() {
        super.doDestroyEvent()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        context = this
        // EventBus rejects a second register call for the same subscriber, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created without an app id; the id comes from the order response and is registered in
        // doWxPay.
        msgApi = WXAPIFactory.createWXAPI(this, null)


        val _toolbar = findViewById<View>(R.id.toolbar)!! as SimpleToolbar
        _toolbar._title.text = "确认支付"

        // The extra stored under TAG must hold JpkDetailData JSON; doResumeEvent and buy
        // dereference databean with !!.
        val paraData = intent.getStringExtra(TAG)
        databean = Gson().fromJson(paraData, JpkDetailData::class.java)

        (findViewById<View>(R.id.pay_selecor_weixin_box)!! as CheckBox).isSelected = true
        (findViewById<View>(R.id.pay_selecor_alipay_box)!! as CheckBox).isSelected = false

        (findViewById<View>(R.id.pay_selecor_alipay_box)!! as CheckBox).setOnClickListener(object : View.OnClickListener {
            // The two listeners keep exactly one box selected, WeChat by default. They use the
            // selected flag, not the checked state, and buy reads the same flag.
            override fun onClick(p0: View?) {
                (findViewById<View>(R.id.pay_selecor_alipay_box)!! as CheckBox).isSelected = true
                (findViewById<View>(R.id.pay_selecor_weixin_box)!! as CheckBox).isSelected = false
            }

        })
        (findViewById<View>(R.id.pay_selecor_weixin_box)!! as CheckBox).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                (findViewById<View>(R.id.pay_selecor_alipay_box)!! as CheckBox).isSelected = false
                (findViewById<View>(R.id.pay_selecor_weixin_box)!! as CheckBox).isSelected = true
            }
        })
        //支付

        (findViewById<View>(R.id.pay_subway_no)!! as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                buy()
            }
        })


    }

    override fun doResumeEvent() {
        super.doResumeEvent()

        // Runs on every resume, so the views are filled again from databean each time the screen
        // returns.
        Glide.with(context!!)
                .load(databean!!.cover_pic_url)
                .into(findViewById<View>(R.id.pay_info_imageview)!! as ImageView)
        (findViewById<View>(R.id.pay_info_text_tv)!! as TextView).text = databean!!.course_name
        (findViewById<View>(R.id.pay_info_jg)!! as TextView).text = "￥" + DecimalFormat("0.##").format(databean!!.price / 100.0)
        // Any exception, for example from a missing chapterList, leaves the lesson count text
        // unchanged.
        try {
            (findViewById<View>(R.id.pay_info_kecheng_tv)!! as TextView).text = databean!!.chapterList.size.toString() + "课时"
        } catch (ignored: Exception) {

        }
        (findViewById<View>(R.id.pay_getcoupons_tv)!! as TextView).text = "￥" + DecimalFormat("0.##").format(databean!!.price / 100.0)


    }


    override fun getLayoutId() = R.layout.activity_pay

    fun buy() {
        // payChannel is 1 when the WeChat box is selected and 0 otherwise, and source is always 1.
        Kalle.get(UrlConfig.jpk_Buy)
                .param("courseId", databean!!.id)
                .param("source", 1)
                .param("payChannel", if ((findViewById<View>(R.id.pay_selecor_weixin_box)!! as CheckBox).isSelected) 1 else 0)
                .perform(object : SimpleCallback<JpkPayBean>() {

                    override fun onResponse(response: SimpleResponse<JpkPayBean, String>?) {
                        // A failed response shows nothing and leaves orderNo as it was.
                        if (response!!.isSucceed) {
                            // Stored before the payment starts, because both result paths later
                            // query the status by this number.
                            orderNo = response.succeed().data.orderNo

                            if ((findViewById<View>(R.id.pay_selecor_weixin_box)!! as CheckBox).isSelected) {
                                doWxPay(response.succeed())
                            } else {
                                doAliPay(response.succeed())
                            }

                        }
                    }
                })
    }

    protected fun doWxPay(wxPayRespose: JpkPayBean) {//调起微信支付

        // Without WeChat installed, only a toast is shown and no request is sent.
        if (isWXAppInstalledAndSupported(wxPayRespose.data.packageParams.appid)) {
            msgApi!!.registerApp(wxPayRespose.data.packageParams.appid)

            val appId = wxPayRespose.data.packageParams.appid
            val partnerId = wxPayRespose.data.packageParams.partnerid
            val req = PayReq()
            req.appId = appId
            req.partnerId = partnerId
            req.prepayId = wxPayRespose.data.packageParams.prepayid
            req.packageValue = wxPayRespose.data.packageParams.packages
            req.nonceStr = wxPayRespose.data.packageParams.noncestr
            req.timeStamp = wxPayRespose.data.packageParams.timestamp
            req.sign = wxPayRespose.data.packageParams.sign
            // This call does not return the payment outcome, which reaches onWxpayListen as an
            // event instead.
            msgApi!!.sendReq(req);

        } else {
            EToast.showToast("请安装微信")
        }

    }

    protected fun doAliPay(aliPayRespose: JpkPayBean) {
        // The body field is the order string passed unchanged to payV2.
        val orderInfo = aliPayRespose.data.body
        // 必须异步调用
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(this@JpkPayActivity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)

            // The map result is wrapped in a message so it can cross back from the worker thread
            // to mHandler.
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        // payV2 blocks until the user finishes in the Alipay flow, so it runs on its own thread.
        payThread.start()
    }

    /**
     * Delivered on the main thread. It ignores the entity's contents and always asks the server
     * for the order status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxpayListen(entity: WxPayListenEntity) {
        getPayStat()

    }

    /**
     * Uses a fresh IWXAPI rather than msgApi, and the result depends only on whether the WeChat
     * app is installed.
     */
    protected fun isWXAppInstalledAndSupported(appid: String): Boolean {
        val msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(appid);

        val isPaySupported = msgApi.isWXAppInstalled()
        return isPaySupported
    }

    /**
     * A pay_status of 1 shows a success toast and closes the activity. Any other status shows a
     * failure toast and keeps the screen, and a failed request shows nothing.
     */
    fun getPayStat() {
        Kalle.get(UrlConfig.getPayStatus)
                .param("orderNo", orderNo)
                .perform(object : SimpleCallback<PayEntity>() {

                    override fun onResponse(response: SimpleResponse<PayEntity, String>?) {
                        if (response!!.isSucceed) {
                            if (response.succeed().data.pay_status == 1) {
                                EToast.showToast("支付成功")
                                finish()
                            } else {
                                EToast.showToast("支付失败")
                            }

                        }
                    }
                })
    }


}
