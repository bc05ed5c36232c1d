/*
 * Shows a purchase screen for one course and sends its purchase request. doCreateEvent reads the
 * course from the launching intent, as a JSON extra under TAG and an int extra under TAG+"Id". It
 * then turns the WeChat and Alipay boxes into a two-way choice and wires the pay button to buy.
 * doResumeEvent fills the cover, name and prices from databean.returnMap, and buy sends a GET
 * whose payChannel follows whichever box is selected.
 */
package com.evribex.app.train

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.EaseActivity
import com.evribex.app.R
import com.evribex.app.network.UrlConfig
import com.evribex.app.train.bean.PurchasePxkBean
import com.evribex.app.train.bean.PurchasePxkData
import java.text.DecimalFormat

class JppxPayActivity : EaseActivity(){

    var context : Context? = null
    /**
     * Parsed from the intent's JSON extra; it stays null if parsing throws, yet doResumeEvent and
     * buy dereference it with !!, so the screen needs a parseable extra.
     */
    var databean : PurchasePxkData? = null
    /**
     * Sent as courseId; -1 when the intent has no TAG+"Id" extra.
     */
    var id : Int = -1
    override fun getLayoutId(): Int = R.layout.activity_pay

    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        context = this
        try {
            var data = intent.getStringExtra(TAG)
            databean = Gson().fromJson(data,PurchasePxkData::class.java)
            id = intent.getIntExtra(TAG+"Id",-1)
        }catch (e:Exception){

        }
        //默认微信支付
        var weixin_box = findViewById<CheckBox>(R.id.pay_selecor_weixin_box)!!
        // The choice is kept in isSelected rather than the checked state, and buy reads the WeChat
        // box's isSelected to pick the channel.
        weixin_box.isSelected = true
        var alipay_box = findViewById<CheckBox>(R.id.pay_selecor_alipay_box)!!
        alipay_box.setSelected(false)

        //点击支付宝支付
        findViewById<CheckBox>(R.id.pay_selecor_alipay_box)!!.setOnClickListener(object:View.OnClickListener{
            // Both listeners keep exactly one box selected: tapping a box selects it and clears
            // the other.
            override fun onClick(view: View?) {
                var alipay_box = findViewById<CheckBox>(R.id.pay_selecor_alipay_box)!!
                alipay_box.setSelected(true)
                var weixin_box = findViewById<CheckBox>(R.id.pay_selecor_weixin_box)!!
                weixin_box.isSelected = false
            }
        })
        //点击微信支付
        findViewById<CheckBox>(R.id.pay_selecor_weixin_box)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                var alipay_box = findViewById<CheckBox>(R.id.pay_selecor_alipay_box)!!
                alipay_box.setSelected(false)
                var weixin_box = findViewById<CheckBox>(R.id.pay_selecor_weixin_box)!!
                weixin_box.isSelected = true
            }
        })

        // The pay button sends the purchase with whatever channel is selected at tap time.
        findViewById<TextView>(R.id.pay_subway_no)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                buy()
            }
        })
    }

    override fun doResumeEvent() {
        super.doResumeEvent()

        // Runs on every resume, so the fields are refilled each time the screen returns; context
        // and databean must already be set by doCreateEvent.
        Glide.with(context!!).load(databean!!.returnMap.cover_pic_url).into(findViewById<ImageView>(R.id.pay_info_imageview)!!)
        findViewById<TextView>(R.id.pay_info_text_tv)!!.text = databean!!.returnMap.course_name

        // Prices are held in cents and shown in yuan, with the fraction only when there is one:
        // 1999 shows as ￥19.99, 9900 as ￥99.
        findViewById<TextView>(R.id.pay_info_jg)!!.text = "￥${DecimalFormat("0.##").format(databean!!.returnMap.price/100.0)}"

        // The sign-up price uses the same cents-to-yuan format, so 5050 shows as ￥50.5.
        findViewById<TextView>(R.id.pay_getcoupons_tv)!!.text = "￥${DecimalFormat("0.##").format(databean!!.returnMap.sign_up_price/100.0)}"
    }

    fun buy(){
        // The request sends courseId from the intent, databean.id as id, fixed type 4 and source
        // 1, and payChannel 1 when WeChat is selected, else 2.
        Kalle.get(UrlConfig.JPPX_PurchasePxk)
                .param("courseId",id)
                .param("type",4)
                .param("id",databean!!.id)
                .param("source",1)
                .param("payChannel",if (findViewById<CheckBox>(R.id.pay_selecor_weixin_box)!!.isSelected) 1 else 2)
                .param("wxOpenid","")
                .perform(object:SimpleCallback<PurchasePxkBean>(){
                    override fun onResponse(response: SimpleResponse<PurchasePxkBean, String>?) {
                        // The body is read only when both the response and its success part are
                        // non-null.
                        if (response != null && response.succeed() != null) {
                            val model = response.succeed().data
                        }
                    }
                })
    }
}
