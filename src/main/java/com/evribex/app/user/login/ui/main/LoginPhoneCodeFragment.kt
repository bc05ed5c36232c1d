/*
 * Runs the first step of SMS-code login, where the user enters a phone number and asks for a
 * verification code. doCreateEvent resolves the callback, binds the views in initView and then
 * wires the listeners in event(), which dereference those views with !!, so that order must hold.
 * A text watcher marks the code button as selected only while the field holds a valid mobile
 * number. A tap on the button then checks the agreement box and the number, opens a puzzle dialog,
 * and posts the phone with the puzzle coordinates. On success it hands off to the code page
 * through the callback.
 */
package com.evribex.app.user.login.ui.main

import android.arch.lifecycle.ViewModelProvider
import android.support.v7.widget.AppCompatCheckBox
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

//验证码登录 出事先输入手机页面
class LoginPhoneCodeFragment : BaseFragment() {
    companion object {
        /**
         * The callback is set here rather than passed in arguments; if the system recreates the
         * fragment, it is taken from the hosting activity when that activity implements it.
         */
        fun newInstance(callback: LoginXActivityCallback): LoginPhoneCodeFragment {
            val loginPhoneCodeFragment = LoginPhoneCodeFragment()
            loginPhoneCodeFragment.callback = callback
            return loginPhoneCodeFragment
        }
    }

    /**
     * Must be set before any listener fires, either by newInstance or from the hosting activity in
     * doCreateEvent; otherwise the first click that uses it throws.
     */
    private lateinit var callback: LoginXActivityCallback
    private lateinit var viewModel: LoginViewModel
    private var ib_back: AppCompatImageButton? = null
    private var tv_phone_title: AppCompatTextView? = null
    private var et_phone: AppCompatEditText? = null
    private var iv_phone_tools: AppCompatImageView? = null
    private var tv_btn_this: AppCompatTextView? = null
    private var tv_btn_phone_play: AppCompatTextView? = null
    private var iv_login_wx_icon: AppCompatImageView? = null
    private var tv_login_wx_txt: AppCompatTextView? = null
    private var check: AppCompatCheckBox? = null
    private var tv_agree: AppCompatTextView? = null
    private var tv_pri_agree: AppCompatTextView? = null

    override fun getLayoutId(): Int {
        return R.layout.login_phone_code_fragment
    }

    override fun doCreateEvent(v: View?) {
        super.doCreateEvent(v)
        // The activity is only a fallback, so a callback passed through newInstance takes
        // precedence over the activity.
        if (!::callback.isInitialized) {
            (activity as? LoginXActivityCallback)?.let { callback = it }
        }
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(LoginViewModel::class.java)
        // The view must be non-null here, and initView has to run before event() because every
        // listener there is attached to fields that initView assigns.
        initView(v!!)
        event()
        initData()
    }

    private fun initView(v: View) {
        ib_back = v.findViewById(R.id.ib_back)
        tv_phone_title = v.findViewById(R.id.tv_phone_title)
        et_phone = v.findViewById(R.id.et_phone)
        iv_phone_tools = v.findViewById(R.id.iv_phone_tools)
        tv_btn_this = v.findViewById(R.id.tv_btn_this)
        tv_btn_phone_play = v.findViewById(R.id.tv_btn_phone_play)
        iv_login_wx_icon = v.findViewById(R.id.iv_login_wx_icon)
        tv_login_wx_txt = v.findViewById(R.id.tv_login_wx_txt)
        check = v.findViewById(R.id.cb_agree)
        tv_agree = v.findViewById(R.id.tv_agree)
        tv_pri_agree = v.findViewById(R.id.tv_pri_agree)

        // The two agreement links open their pages without checking the checkbox, unlike the code
        // and WeChat actions.
        tv_agree!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                callback.gotoGgree()
            }
        })
        tv_pri_agree!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                callback.gotoPriAgree()
            }
        })
    }

    private fun event() {
        ib_back!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                callback.gotoBackBtn()
            }
        })
        // Clearing the field also fires afterTextChanged below, which deselects the code button.
        iv_phone_tools!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                et_phone!!.setText("") //清除输入框

            }
        })
        tv_btn_this!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {//获取短信验证码
                // The selected state serves as the button's enabled flag and is kept by the text
                // watcher, so a tap on an invalid number is ignored with no message.
                if (!tv_btn_this!!.isSelected) {

                    return
                }
                // The checks run in a fixed order: agreement, then empty, then format. For
                // example, an unchecked box with an empty field shows only the agreement warning.
                if (!check!!.isChecked()) {
                    EToast.showToast(resources.getString(R.string.agreement_warn))
                    return
                }
                val phone = et_phone!!.text.toString().trim()
                if (phone.isEmpty()) {
                    EToast.showToast("请输入手机号")
                    return
                }
                if (!FinalKit.isMobile(phone)) {
                    EToast.showToast("请输入正确手机号")
                    return
                }
                getSmsCheck(phone)

            }
        })
        tv_btn_phone_play!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                callback.gotoPhonePswLogin()
            }
        })
        // The WeChat icon and the text beside it apply the same agreement gate before delegating
        // to the callback.
        iv_login_wx_icon!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {  //微信登录
                if (!check!!.isChecked()) {
                    EToast.showToast(resources.getString(R.string.agreement_warn))
                    return
                }
                callback.WXLoginn()

            }
        })
        tv_login_wx_txt!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {  //微信登录
                if (!check!!.isChecked()) {
                    EToast.showToast(resources.getString(R.string.agreement_warn))
                    return
                }
                callback.WXLoginn()
            }
        })

        et_phone!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim() == null) {
                    tv_btn_this!!.isSelected = false
                    return
                }
                if (s.toString().trim().isEmpty()) {
                    tv_btn_this!!.isSelected = false
                    return
                }

                // For example, a partly typed number fails isMobile and keeps the button
                // deselected until the number is complete.
                tv_btn_this!!.isSelected = FinalKit.isMobile(s.toString().trim())
            }
        })

    }

    //滑动验证
    var puzzleViewDialog: PuzzleViewDialog? = null
    /**
     * Repeats the blank and format checks so that a direct call cannot open the dialog for a bad
     * number; failures return silently with no toast.
     */
    private fun getSmsCheck(phone: String) {
        if (phone.isNullOrBlank()) {
            return
        }
        if (!FinalKit.isMobile(phone)) {
            return
        }
        // The dialog is kept in a field so that the network response in getCode can report success
        // or failure on it and dismiss it.
        puzzleViewDialog = PuzzleViewDialog.show(context, object : PuzzleViewDialog.PuzzleViewDialogCallback {
            override fun confirm(x: Int, y: Int) {
                // The coordinates the user chose in the puzzle are sent to the server along with
                // the phone number.
                getCode(phone, x, y)
            }

            override fun cancel() {
                (puzzleViewDialog!!.dismiss())
            }

        })


    }

    //获取验证码
    fun getCode(phone: String, x: Int, y: Int) {
        // JSONObject writes x and y as JSON numbers, while source stays the string "1".
        val map = mutableMapOf("phone" to phone, "source" to "1", "x" to x, "y" to y)
        Kalle.post(UrlConfig.getVerify)
            .body(JsonBody(JSONObject(map).toString()))
            .tag(this)
            .perform(object : SimpleCallback<CommonBean>() {
                // The failure branch does not navigate, so the user stays on this page and can
                // retry the puzzle.
                override fun onResponse(response: SimpleResponse<CommonBean, String>) {
                    if (response.isSucceed) {
                        // On success the dialog first shows the server message and is dismissed,
                        // then the same message is toasted and the callback opens the code page
                        // for this phone.
                        if (puzzleViewDialog != null) {
                            puzzleViewDialog!!.checkSuccess(response.succeed().message)
                            puzzleViewDialog!!.dismiss()
                        }
                        val succeed = response.succeed()!!
                        EToast.showToast(succeed.message)
                        callback.gotoCodePage(phone)
                    } else {
                        // A failure is reported only while the dialog is still visible; if the
                        // user has already cancelled it, nothing is shown.
                        if (puzzleViewDialog != null && puzzleViewDialog!!.isShowing) {
                            puzzleViewDialog!!.checkErre(response.failed())
                        }
                    }
                }
            })
    }

    /**
     * Runs last in doCreateEvent, after the views and listeners are in place.
     */
    private fun initData() {
    }

}
