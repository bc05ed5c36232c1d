/*
 * Runs the code-entry step of a password reset for the phone number passed in the arguments. The
 * user types the SMS code, and the confirm button posts phone and code to the verify endpoint; on
 * success both go to the host callback, which moves on to the next step. A 60-second countdown
 * locks the resend link. When the countdown ends, tapping the link opens a puzzle dialog, and its
 * x and y answer is sent with the phone to request a new code, which restarts the countdown.
 * doCreateEvent binds the views in initView before event, initData and the timer touch them, so
 * that order must stay.
 */
package com.evribex.app.user.login.ui.main

import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageButton
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.seltalio.plugin.httplibr.util.JsonBodyUtil
import com.yanzhenjie.kalle.JsonBody
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.R
import com.evribex.app.bean.CommonBean
import com.evribex.app.network.UrlConfig
import com.evribex.app.shield.view.PuzzleViewDialog
import com.evribex.app.user.login.ui.main.callback.LoginXActivityCallback
import com.evribex.app.workstation.FinalKit

import org.json.JSONObject

class ForgetPasswordCodeEditFragment : BaseFragment() {

    private var viewModel: LoginViewModel? = null
    private var callback: LoginXActivityCallback? = null

    companion object {
        /**
         * The phone travels in the arguments, so a fragment recreated by the system gets it back;
         * the callback is set only on this instance, and such a fragment takes it from the host
         * activity.
         */
        fun newInstance(callback: LoginXActivityCallback, phone: String): ForgetPasswordCodeEditFragment {
            val fragment = ForgetPasswordCodeEditFragment()
            fragment.callback = callback
            fragment.arguments = Bundle().apply { putString("phone", phone) }
            return fragment
        }
    }

    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        // A fragment recreated by the system has no callback, so it falls back to the host
        // activity. If the activity does not implement the interface, callback stays null and the
        // later callback!! calls throw.
        if (callback == null) callback = activity as? LoginXActivityCallback
        // Both the arguments and the phone must be present. A fragment not built through
        // newInstance throws here.
        phone = arguments!!.getString("phone")!!
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(LoginViewModel::class.java)
        initView(view!!)
        event()
        initData()
        // Started at once because the screen says a code was already sent, so resend stays locked
        // for the first 60 seconds.
        timer.start()
    }

    /**
     * These view fields are null until initView runs, and every later access uses !!.
     */
    private var ib_back: AppCompatImageButton? = null
    private var tv_phone_title: AppCompatTextView? = null
    private var tv_phone_message: AppCompatTextView? = null//验证码已发送至手机号 。。。
    private var tv_phone_message1: AppCompatTextView? = null//5分钟内有效，请尽快使用
    private var tv_send_code: AppCompatTextView? = null//==获取验证码
    private var tv_btn_this: AppCompatTextView? = null
    private var iv_login_wx_icon: AppCompatImageView? = null
    private var tv_login_wx_txt: AppCompatTextView? = null
    private var phone: String = ""

    private var et_phone: AppCompatEditText? = null

    /**
     * The timer is cancelled before the base teardown so its callbacks stop writing to the views
     * of a destroyed fragment.
     */
    override fun doDestroyEvent(view: View?) {
        timer.cancel()
        super.doDestroyEvent(view)
    }

    private fun initView(view: View) {
        // Each cast is to a nullable type, so a missing id leaves the field null instead of
        // failing here; the failure then comes at the first !! use.
        ib_back = view.findViewById(R.id.ib_back) as AppCompatImageButton?
        tv_phone_title = view.findViewById(R.id.tv_phone_title) as AppCompatTextView?
        tv_phone_message = view.findViewById(R.id.tv_phone_message) as AppCompatTextView?
        tv_phone_message1 = view.findViewById(R.id.tv_phone_message1) as AppCompatTextView?
        et_phone = view.findViewById(R.id.et_phone) as AppCompatEditText?
        tv_send_code = view.findViewById(R.id.tv_send_code) as AppCompatTextView?
        tv_btn_this = view.findViewById(R.id.tv_btn_this) as AppCompatTextView?
        iv_login_wx_icon = view.findViewById(R.id.iv_login_wx_icon) as AppCompatImageView?
        tv_login_wx_txt = view.findViewById(R.id.tv_login_wx_txt) as AppCompatTextView?
    }

    private fun event() {
        ib_back!!.setOnClickListener { callback!!.gotoBackBtn() }

        tv_btn_this!!.setOnClickListener {

            // The selected flag serves as the enabled state. Only the text watcher below sets it,
            // and only while the trimmed input is non-empty.
            if (!tv_btn_this!!.isSelected) {
                return@setOnClickListener
            }

            // The text of et_phone is read as the verification code.
            var code = et_phone!!.text.toString().trim()
            if (code.isEmpty()) {
                EToast.showToast("请输入验证码")
                return@setOnClickListener
            }

            verifyFindPasswordCode(phone, code)

        }

        iv_login_wx_icon!!.setOnClickListener {
            callback!!.WXLoginn()
        }
        tv_login_wx_txt!!.setOnClickListener {
            callback!!.WXLoginn()
        }

        tv_send_code!!.setOnClickListener {
            getSmsCheck(phone)
        }
        et_phone!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

                if (p0!!.toString().trim() == null) {
                    tv_btn_this!!.isSelected = false
                    return
                }

                // For example, three spaces trim to empty and deselect the button, while "1234"
                // selects it.
                if (p0!!.toString().trim().isEmpty()) {
                    tv_btn_this!!.isSelected = false
                    return
                }

                tv_btn_this!!.isSelected = true
            }
        })
    }

    private fun initData() {
        tv_phone_message!!.text = "短信验证码已发送至手机号 " + phone
        tv_phone_message1!!.text = "5分钟内有效，请尽快使用"
    }

    /**
     * Blank numbers and numbers that FinalKit.isMobile rejects return silently, with no dialog and
     * no message.
     */
    private fun getSmsCheck(phone: String) {
        if (phone.isBlank()) {
            return
        }
        if (!FinalKit.isMobile(phone)) {
            return
        }

        // The dialog is kept in a field because getCode's response reports to it. Confirm forwards
        // the puzzle coordinates, and cancel only dismisses.
        puzzleViewDialog = PuzzleViewDialog.show(context, object : PuzzleViewDialog.PuzzleViewDialogCallback {
            override fun confirm(x: Int, y: Int) {
                getCode(phone, x, y)
            }

            override fun cancel() {
                puzzleViewDialog!!.dismiss()
            }
        })
    }

    var puzzleViewDialog: PuzzleViewDialog? = null

    /**
     * Requests a new SMS code. The body holds phone, source "2" and the puzzle x and y; org.json
     * writes x and y as numbers and source as a string.
     */
    fun getCode(phone: String, x: Int, y: Int) {
        val jsonObj = JSONObject(
                mutableMapOf(
                        Pair("phone", phone), Pair("source", "2"), Pair("x", x), Pair("y", y)
                )
        )
        Kalle.post(UrlConfig.getVerify)
                .body(JsonBody(jsonObj.toString()))
                .tag(this)
                .perform(object : SimpleCallback<CommonBean>() {
                    override fun onResponse(response: SimpleResponse<CommonBean, String>?) {
                        // On success the dialog shows the server message and closes, a toast
                        // repeats the message, and start() begins a fresh 60-second count even if
                        // one is running.
                        if (response!!.isSucceed) {
                            if (puzzleViewDialog != null) {
                                puzzleViewDialog!!.checkSuccess(response!!.succeed().message)
                                puzzleViewDialog!!.dismiss()
                            }
                            EToast.showToast(response!!.succeed().message)
                            timer.start()
                        } else {
                            // On failure the error appears only inside a dialog that is still
                            // showing; otherwise nothing is shown.
                            if (puzzleViewDialog != null) {
                                if (puzzleViewDialog!!.isShowing) {
                                    puzzleViewDialog!!.checkErre(response!!.failed())
                                }
                            }
                        }
                    }

                })
    }

    /**
     * Checks the typed code against the phone. On success the same code is passed on to
     * gotoForgetPassWordEdit, so the next step receives it along with the phone; on failure the
     * server's failure text is toasted.
     */
    fun verifyFindPasswordCode(phone: String, code: String) {
        val jsonObj = JsonBodyUtil.BuilderString(
                mutableMapOf(
                        Pair("phone", phone), Pair("code", code)
                )
        )
        Kalle.post(UrlConfig.verifyFindPasswordCode)
                .body(jsonObj)
                .tag(this)
                .perform(object : SimpleCallback<CommonBean>() {
                    override fun onResponse(response: SimpleResponse<CommonBean, String>?) {
                        if (response!!.isSucceed) {
                            callback!!.gotoForgetPassWordEdit(phone, code)
                        } else {
                            EToast.showToast(response!!.failed())
                        }
                    }
                })
    }

    /**
     * Counts 60000 ms in 1000 ms steps. For example, 45300 ms left gives 45300 / 1000 = 45, so the
     * link reads "45s".
     */
    val timer = object : CountDownTimer(60000, 1000) {

        override fun onTick(millisUntilFinished: Long) {

            tv_send_code!!.text = (millisUntilFinished / 1000).toString() + "s"
            // The link stays disabled and deselected for the whole count, so getSmsCheck cannot be
            // reached until onFinish.
            tv_send_code!!.isEnabled = false
            tv_send_code!!.isSelected = false
            tv_send_code!!.setTextColor(resources.getColor(R.color.white))
        }

        override fun onFinish() {

            // The link is re-enabled, relabelled for resending and selected.
            tv_send_code!!.isEnabled = true
            tv_send_code!!.text = "重新发送"
            tv_send_code!!.isSelected = true
            tv_send_code!!.setTextColor(resources.getColor(R.color.white))
        }
    }

    override fun getLayoutId(): Int {

        return R.layout.login_forget_password_code_edit_fragment
    }

}
