/*
 * Redeems a card from an entered card number and password, then shows the outcome in place of the
 * input form. The yes button runs addCard, which checks both fields, sends them to
 * UrlConfig.purchaseJpkCard and maps the returned data code to one of four result methods. Each
 * result method first calls sccuer to swap panels, then sets its own image, text colour and
 * message. The close image, the no button and a tap on the result panel all finish the activity.
 */
package com.evribex.app.train

import android.content.Context
import android.os.Bundle
import android.view.View
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.kits.ApplicationKit
import com.seltalio.plugin.afinal.kits.StringKit
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.EaseActivity
import com.evribex.app.R
import com.evribex.app.network.UrlConfig
import com.evribex.app.train.bean.PurchaseBean
import kotlinx.android.synthetic.main.activity_addtrain.*

class AddTrainActivity : EaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_addtrain
    }

    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        // Stored so that sccuer can pass it to ApplicationKit.hideSoftInput.
        context = this
        kangln_dialog_delect_img.setOnClickListener {
            finish()
        }
        no_btn_tv.setOnClickListener {
            finish()
        }
        yes_btn_tv.setOnClickListener {
            addCard()
        }

        // The result panel is visible only after a result method has run, so this tap closes the
        // screen once an outcome is shown.
        sccuer_train_edt_rl.setOnClickListener {
            finish()
        }

    }

    var context: Context? = null

    // Each field is checked after trimming, so input such as "   " shows its toast and returns
    // before any request is sent.
    fun addCard() {
        var cardNum: String? = train_card_code_ed!!.text.toString()
        if (StringKit.isBlank(cardNum!!.trim())) {
            EToast.showToast("卡号不能为空")
            return
        }


        var pwNum: String? = train_pw_code_ed!!.text.toString()
        if (StringKit.isBlank(pwNum!!.trim())) {
            EToast.showToast("密码不能为空")
            return
        }


        // The fields are read and trimmed again here, so an input of " 123 " is sent as "123";
        // source is always 1.
        Kalle.get(UrlConfig.purchaseJpkCard)
            .param("cardNo", train_card_code_ed!!.text.toString().trim())
            .param("password", train_pw_code_ed!!.text.toString().trim())
            .param("source", 1)
            .perform(object : SimpleCallback<PurchaseBean>() {
                override fun onResponse(response: SimpleResponse<PurchaseBean, String>?) {
                    // A failed response or a blank data value changes nothing on screen, and the
                    // input panel stays open.
                    if (response!!.isSucceed) {
                        val products = response!!.succeed()
                        if (StringKit.isNotBlank(products.data)) {
                            // For example, "1" goes to sccuerYijing, "2" to sccuerFich, "3" to
                            // sccuerLish, and any other non-blank value such as "0" goes to
                            // sccuerTrue.
                            if (products.data.equals("1")) {
                                sccuerYijing()
                            } else if (products.data.equals("2")) {
                                sccuerFich()
                            } else if (products.data.equals("3")) {
                                sccuerLish()
                            } else {
                                sccuerTrue();
                            }
                        }
                    }
                }

            })
    }

    // Shared first step of all four result methods: it hides the input panel and shows the result
    // panel.
    fun sccuer() {
        add_train_edt_rl.visibility = View.GONE
        sccuer_train_edt_rl.visibility = View.VISIBLE
        try {
            // Any exception from hiding the keyboard is swallowed, so the panel swap above still
            // stands.
            ApplicationKit.hideSoftInput(context, add_train_edt_rl)
        } catch (e: Exception) {
        }
    }

    // This is the only outcome that uses the app_blue text colour; the other three use black.
    fun sccuerTrue() {
        sccuer()
        sccuer_image.background = resources.getDrawable(R.drawable.train_fenzu)
        sccuer_tv.setTextColor(resources.getColor(R.color.app_blue))
        sccuer_tv.text = "兑换成功！"
    }

    fun sccuerFich() {
        sccuer()
        sccuer_image.background = resources.getDrawable(R.drawable.train_fils)
        sccuer_tv.setTextColor(resources.getColor(R.color.black))
        sccuer_tv.text = "\t卡号错误! \n 请重新输入"
    }

    fun sccuerLish() {
        sccuer()
        sccuer_image.background = resources.getDrawable(R.drawable.train_yiduihuan)
        sccuer_tv.setTextColor(resources.getColor(R.color.black))
        sccuer_tv.text = "您已兑换过该课程"
    }

    fun sccuerYijing() {
        sccuer()
        sccuer_image.background = resources.getDrawable(R.drawable.train_yishiyong)
        sccuer_tv.setTextColor(resources.getColor(R.color.black))
        sccuer_tv.text = "\t学习卡已使用\n请输入新的卡号"

    }

}
