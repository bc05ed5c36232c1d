/*
 * Collects an SMS verification code and submits the account-removal request, then passes success
 * on to the UserClearCallback that newInstance supplied. Asking for a code first shows a puzzle
 * dialog. The x and y from that dialog are sent along with the stored phone number, and a
 * successful reply closes the dialog and starts a 60-second countdown on the resend button. The
 * removal button looks selected only while the code field holds non-blank text. The countdown is
 * cancelled when the view is destroyed.
 */
package com.evribex.app.user.clear.ui.main

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.yanzhenjie.kalle.JsonBody
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.R
import com.evribex.app.bean.CommonBean
import com.evribex.app.config.AppConfig
import com.evribex.app.network.UrlConfig
import com.evribex.app.shield.view.PuzzleViewDialog
import com.evribex.app.user.clear.ui.callback.UserClearCallback
import com.evribex.app.utils.StringUtil
import com.evribex.app.workstation.FinalKit
import org.json.JSONObject

class OperationFragment : BaseFragment() {
    private lateinit var etCode: EditText
    private lateinit var btGetCode: TextView
    private lateinit var tvErreMessage: TextView
    private lateinit var tvPhone: TextView
    private lateinit var clearBtn: TextView
    var puzzleViewDialog: PuzzleViewDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_clear_operation
    }

    /**
     * This must be set through newInstance before any removal succeeds, because reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: UserClearCallback
    /**
     * It is read once from storage in doCreateEvent, and the get-code click passes it on with a
     * non-null assertion.
     */
    private var phone: String? = null
    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        tvPhone = view!!.findViewById(R.id.tv_phone)!!
        etCode = view!!.findViewById(R.id.et_code)!!
        btGetCode = view!!.findViewById(R.id.bt_get_code)!!
        tvErreMessage = view!!.findViewById(R.id.tv_erre_message)!!
        tvErreMessage.setText("")
        clearBtn = view!!.findViewById(R.id.clear_btn)!!
        clearBtn.setOnClickListener(this)
        btGetCode.setOnClickListener(this)
        phone = FinalKit.fetchString(AppConfig.USER_PHONE)
        // The number is shown masked by StringUtil.MobilePsw only when it passes isMobile;
        // otherwise the label is left empty.
        if (StringUtil.isMobile(phone)) {
            tvPhone.setText(StringUtil.MobilePsw(phone).toString())
        } else {
            tvPhone.setText("")
        }
        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Only the selected look of the removal button follows the text, and the button stays
            // clickable, so accountLogout checks for a blank code again.
            override fun afterTextChanged(editable: Editable?) {
                if (editable!!.toString().trim() == null) {
                    clearBtn.isSelected = false
                    return
                }
                if (editable.toString().trim().isBlank()) {
                    clearBtn.isSelected = false
                } else {
                    clearBtn.isSelected = true
                }
            }
        })
    }


    /**
     * Both buttons registered their listener as this fragment, so the click is routed here by view
     * id.
     */
    override fun onNoDoubleClick(v: View?) {
        when (v!!.id) {
            R.id.bt_get_code -> getSmsCheck(phone!!)
            R.id.clear_btn -> accountLogout()
        }

    }

    private fun getSmsCheck(phone: String) {
        // Blank or invalid numbers are ignored without any message; a valid number must still get
        // through the puzzle dialog before an SMS is requested.
        if (phone.isBlank()) return
        if (!FinalKit.isMobile(phone))
            return
        //验证码 短信发送
        puzzleViewDialog = PuzzleViewDialog.show(context,
            object : PuzzleViewDialog.PuzzleViewDialogCallback {
                // The coordinates the dialog reports are passed unchanged to getCode.
                override fun confirm(x: Int, y: Int) {
                    getCode(phone, x, y)

                }

                override fun cancel() {
                    puzzleViewDialog!!.dismiss()
                }
            })

    }

    /*
    * 获取短信
    * */
    fun getCode(phone: String, x: Int, y: Int) {
        // source goes out as the string "3", while x and y go out as JSON numbers; for example, x
        // 120 and y 45 appear as 120 and 45.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["phone"] = phone
        map["source"] = "3"
        map["x"] = x
        map["y"] = y
        Kalle.post(UrlConfig.getVerify)
            .body(JsonBody(JSONObject(map).toString()))
            .tag(this)
            .perform(object : SimpleCallback<CommonBean>() {
                override fun onResponse(response: SimpleResponse<CommonBean, String>?) {
                    // On success the dialog is told the result before it is dismissed, and then
                    // the countdown starts. A failure is shown inside the dialog only while the
                    // dialog is still visible; otherwise it is dropped silently.
                    if (response!!.isSucceed) {
                        if (null != puzzleViewDialog) {
                            puzzleViewDialog!!.checkSuccess(response.succeed().message)
                            puzzleViewDialog!!.dismiss()
                        }
                        EToast.showToast(response.succeed()!!.message)
                        timer.start()
                    } else if (null != puzzleViewDialog) {
                        if (puzzleViewDialog!!.isShowing) puzzleViewDialog!!.checkErre(
                            response.failed()
                        )
                    }
                }
            })
    }


    /*
    *
    *
    * 输入短信验证码
    * */
    fun accountLogout() {
        // The text is trimmed so that a code made only of spaces counts as blank and is rejected.
        val code = etCode.text.toString().trim()
        if (code.isBlank()) {
            EToast.showToast("请填写短信验证码")
            return
        }
        val map: MutableMap<String, Any> = mutableMapOf()
        map["verifyCode"] = code
        Kalle.post(UrlConfig.accountLogout)
            .body(JsonBody(JSONObject(map).toString()))
            .tag(this)
            .perform(object : SimpleCallback<CommonBean>() {
                override fun onResponse(response: SimpleResponse<CommonBean, String>?) {
                    if (response!!.isSucceed) {
                        // The host decides what happens after success; UserClearActivity answers
                        // by posting a logout request.
                        callback.userClearSucceed()
                    } else {
                        EToast.showToast(response.failed())
                    }
                }
            })
    }


    /**
     * Counts down 60000 ms in 1000 ms steps; with 45000 ms left the button reads "45s" and stays
     * disabled until onFinish enables it again with the resend text.
     */
    val timer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            btGetCode.text = (millisUntilFinished / 1000).toString() + "s"
            btGetCode.isEnabled = false
            btGetCode.isSelected = false
            btGetCode.setTextColor(resources.getColor(R.color.cE6E6E6))
        }

        override fun onFinish() {
            btGetCode.isEnabled = true
            btGetCode.text = "重新发送"
            btGetCode.isSelected = true
            btGetCode.setTextColor(resources.getColor(R.color.c2F7DFB))
        }
    }

    override fun doDestroyEvent(view: View?) {
        // The timer is cancelled before the base destroy step, so no later tick writes to views of
        // a destroyed layout.
        timer.cancel()
        super.doDestroyEvent(view)
    }

    companion object {

        /**
         * This is the only place where callback is assigned.
         */
        fun newInstance(callback: UserClearCallback): OperationFragment {
            val fragment = OperationFragment()
            fragment.callback = callback
            return fragment
        }
    }
}
