/*
 * Drives the screen where the user types the SMS code sent to a given phone number. Creation reads
 * the phone, binds the views, wires the listeners and starts a 60-second countdown on the resend
 * label. The login button counts as ready only while the input is non-blank; back, login and
 * WXLoginn clicks are handed to LoginXActivityCallback. Resending opens a puzzle dialog whose
 * confirmed coordinates are posted with the phone; a success restarts the countdown. On destroy
 * the timer and the requests tagged with this fragment are cancelled.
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

/**
 * 输入验证码界面
 */
class LoginPhoneCodeEditFragment : BaseFragment() {

    /**
     * Set by newInstance, or taken from the host activity when still null at creation; the back,
     * login and WXLoginn handlers dereference it with !!, so it must be present by then.
     */
    private var callback: LoginXActivityCallback? = null
    /**
     * Read from the "phone" argument at creation, then used for the message line, for login and
     * for resending the code.
     */
    private var phone: String? = null

    companion object {
        /**
         * The phone travels in the arguments, so a fragment rebuilt by the system gets it back;
         * the callback is a plain field, and such a fragment takes it from the host activity.
         */
        fun newInstance(callback: LoginXActivityCallback, phone: String): LoginPhoneCodeEditFragment {
            var fragment = LoginPhoneCodeEditFragment()
            fragment.callback = callback
            fragment.arguments = Bundle().apply { putString("phone", phone) }
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.login_phone_code_edit_fragment
    }

    private var ib_back: AppCompatImageButton? = null
    private var tv_phone_title: AppCompatTextView? = null
    private var tv_phone_message: AppCompatTextView? = null
    private var et_phone: AppCompatEditText? = null
    private var tv_send_code: AppCompatTextView? = null
    private var tv_btn_this: AppCompatTextView? = null
    private var iv_login_wx_icon: AppCompatImageView? = null
    private var tv_login_wx_txt: AppCompatTextView? = null

    private var viewModel: LoginViewModel? = null
    /**
     * Order matters: callback and phone are resolved before the listeners that use them are set,
     * and the timer starts last because its ticks write into tv_send_code, which initView has to
     * find first.
     */
    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        if (callback == null) callback = activity as? LoginXActivityCallback
        phone = arguments!!.getString("phone")
        viewModel = ViewModelProvider(this,
                ViewModelProvider.NewInstanceFactory()).get(LoginViewModel::class.java)
        initView(view!!)
        event()
        initData()

        timer.start()

    }

    /**
     * Stops the countdown and cancels requests tagged with this fragment in getCode, so neither
     * ticks nor responses reach views after this point.
     */
    override fun doDestroyEvent(view: View?) {
        timer.cancel()
        Kalle.cancel(this)
        super.doDestroyEvent(view)
    }


    /**
     * Counts 60 s in 1 s steps and shows whole seconds left by integer division, for example 59999
     * ms left displays "59s". The label stays disabled during the count, so a resend cannot be
     * started until onFinish re-enables it.
     */
    val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

            tv_send_code!!.text = (millisUntilFinished / 1000).toString() + "s"
            tv_send_code!!.isEnabled = false
            tv_send_code!!.isSelected = false
            tv_send_code!!.setTextColor(resources.getColor(R.color.white))

        }

        override fun onFinish() {

            tv_send_code!!.isEnabled = true
            tv_send_code!!.text = "重新发送"
            tv_send_code!!.isSelected = true
            tv_send_code!!.setTextColor(resources.getColor(R.color.white))

        }
    }

    /**
     * Every field bound here is nullable and later accessed with !!, so each id must exist in
     * login_phone_code_edit_fragment.
     */
    private fun initView(view: View) {
        ib_back = view.findViewById(R.id.ib_back)
        tv_phone_title = view.findViewById(R.id.tv_phone_title)
        tv_phone_message = view.findViewById(R.id.tv_phone_message)
        et_phone = view.findViewById(R.id.et_phone)
        tv_send_code = view.findViewById(R.id.tv_send_code)
        tv_btn_this = view.findViewById(R.id.tv_btn_this)
        iv_login_wx_icon = view.findViewById(R.id.iv_login_wx_icon)
        tv_login_wx_txt = view.findViewById(R.id.tv_login_wx_txt)
    }

    private fun event() {

        ib_back!!.setOnClickListener {
            callback!!.gotoBackBtn()
        }
        // The selected state acts as the enabled flag: the TextWatcher sets it only for non-blank
        // input, so a click while it is off returns silently. The checks below still guard the
        // phone and the trimmed code before both go to PhoneCodeLogin.
        tv_btn_this!!.setOnClickListener {
            if (!tv_btn_this!!.isSelected) {
                return@setOnClickListener
            }

            if (phone.isNullOrEmpty()) {
                EToast.showToast("手机号为空")
                return@setOnClickListener
            }

            if (et_phone!!.text.toString().trim().isEmpty()) {
                EToast.showToast("请输入短信验证码")
                return@setOnClickListener
            }

            callback!!.PhoneCodeLogin(phone ?: "", et_phone!!.text.toString().trim())

        }

        iv_login_wx_icon!!.setOnClickListener {
            callback!!.WXLoginn()
        }

        tv_login_wx_txt!!.setOnClickListener {
            callback!!.WXLoginn()
        }

        // Assumes the "phone" argument was present; getSmsCheck then validates its content.
        tv_send_code!!.setOnClickListener {
            getSmsCheck(phone!!)
        }


        // Only afterTextChanged acts; the input is trimmed, so whitespace alone leaves the login
        // button unselected.
        et_phone!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0!!.toString().trim() == null) {
                    tv_btn_this!!.isSelected = false
                    return
                }
                if (p0.toString().trim().isEmpty()) {
                    tv_btn_this!!.isSelected = false
                    return
                }
                tv_btn_this!!.isSelected = true
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

    }


    private fun initData() {
        tv_phone_message!!.text = "短信验证码已发送至手机号 " + phone
    }

    /**
     * Kept so that the dialog's cancel handler and the response in getCode can reach the same
     * dialog.
     */
    var puzzleViewDialog: PuzzleViewDialog? = null

    /**
     * 发送验证码接口
     */
    private fun getSmsCheck(phone: String) {
        // Blank or non-mobile numbers return without any message, so the resend click then appears
        // to do nothing.
        if (phone.isBlank()) {
            return
        }

        if (!FinalKit.isMobile(phone)) {
            return
        }
        // No request is sent until the user confirms the puzzle; its x and y go to getCode, while
        // cancel only dismisses the dialog.
        puzzleViewDialog= PuzzleViewDialog.show(context,
                object : PuzzleViewDialog.PuzzleViewDialogCallback {
                    override fun confirm(x: Int, y: Int) {
                        getCode(phone, x, y)

                    }

                    override fun cancel() {
                        puzzleViewDialog!!.dismiss()
                    }

                })

    }

    /**
     * Posts a JSON body with phone, source "1" and the puzzle coordinates to UrlConfig.getVerify,
     * tagged with this fragment so doDestroyEvent can cancel it.
     */
    fun getCode(phone: String, x: Int, y: Int) {
        val map = mutableMapOf<String, Any>()
        map["phone"] = phone
        map["source"] = "1"
        map["x"] = x
        map["y"] = y
        Kalle.post(UrlConfig.getVerify).body(JsonBody(JSONObject(map).toString())).tag(this)
                .perform(object : SimpleCallback<CommonBean>() {
                    override fun onResponse(response: SimpleResponse<CommonBean, String>?) {
                        // On success the dialog is told the result and dismissed, a toast shows
                        // the message and the countdown begins again from 60 s. On failure the
                        // dialog receives the error only if it is still showing, and the countdown
                        // is not restarted.
                        if (response!!.isSucceed) {
                            if (puzzleViewDialog!=null)
                            {
                                puzzleViewDialog!!.checkSuccess(response.succeed().message)
                                puzzleViewDialog!!.dismiss()

                            }
                            EToast.showToast(response.succeed()!!.message)
                            timer.start()
                        } else {
                            if (puzzleViewDialog!=null)
                            {
                               if(puzzleViewDialog!!.isShowing)
                               {
                                   puzzleViewDialog!!.checkErre(response.failed())
                               }
                            }
                        }
                    }
                })
    }


}
