/*
 * Shows the second step of phone password recovery, where the user picks and confirms a new
 * password for a phone already checked with a code. The phone and code come in through the
 * fragment arguments set by newInstance and are read in doCreateEvent, which then binds the views,
 * wires the listeners and fills in the phone label, in that order. The confirm button is armed
 * only by the watcher on the repeated field. Submitting posts the phone, code and password. On
 * success the result goes to the host through LoginXActivityCallback.
 */
package com.evribex.app.user.login.ui.main

import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageButton
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.seltalio.plugin.httplibr.util.JsonBodyUtil
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.R
import com.evribex.app.bean.CommonBean
import com.evribex.app.network.UrlConfig
import com.evribex.app.user.login.ui.main.callback.LoginXActivityCallback

class ForgetPasswordEditFragment : BaseFragment() {

    private var viewModel: LoginViewModel? = null

    private var callback: LoginXActivityCallback? = null

    private var phone: String = ""
    private var code: String = ""

    private var ib_back: AppCompatImageButton? = null
    private var tv_phone_title: AppCompatTextView? = null
    private var tv_phone_message: AppCompatTextView? = null

    private var et_password: AppCompatEditText? = null
    private var iv_psw_cleanr_tools: AppCompatImageView? = null
    private var iv_psw_see_tools: AppCompatImageView? = null

    private var et_password_again: AppCompatEditText? = null
    private var iv_psw_again_cleanr_tools: AppCompatImageView? = null
    private var iv_psw_again_see_tools: AppCompatImageView? = null
    private var tv_btn_this: AppCompatTextView? = null

    override fun doCreateEvent(rootView: View?) {
        super.doCreateEvent(rootView)
        // The callback set by newInstance is lost when the system recreates the fragment, so it is
        // taken from the host activity here. It stays null if the activity does not implement the
        // interface, and the later `!!` uses then throw.
        if (callback == null) callback = activity as? LoginXActivityCallback
        // Requires both arguments to be present, as newInstance puts them. A fragment built any
        // other way throws here.
        phone = arguments!!.getString("phone")!!
        code = arguments!!.getString("code")!!
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(LoginViewModel::class.java)

        // initView must run before event and initData, because both dereference the view fields it
        // assigns.
        this.initView(rootView!!)
        this.event()
        this.initData()
    }

    private fun initView(view: View) {
        ib_back = view.findViewById(R.id.ib_back)
        tv_phone_title = view.findViewById(R.id.tv_phone_title)
        tv_phone_message = view.findViewById(R.id.tv_phone_message)

        et_password = view.findViewById(R.id.et_password)
        iv_psw_cleanr_tools = view.findViewById(R.id.iv_psw_cleanr_tools)
        iv_psw_see_tools = view.findViewById(R.id.iv_psw_see_tools)

        et_password_again = view.findViewById(R.id.et_password_again)
        iv_psw_again_cleanr_tools = view.findViewById(R.id.iv_psw_again_cleanr_tools)
        iv_psw_again_see_tools = view.findViewById(R.id.iv_psw_again_see_tools)

        tv_btn_this = view.findViewById(R.id.tv_btn_this)
    }

    private fun event() {

        ib_back!!.setOnClickListener {
            callback!!.gotoBackBtn()
        }

        iv_psw_cleanr_tools!!.setOnClickListener {
            et_password!!.setText("")
        }
        // 隐藏或显示密码
        iv_psw_see_tools!!.setOnClickListener {
            // The selected flag stores the visibility state, so each tap flips between showing and
            // hiding the password.
            iv_psw_see_tools!!.isSelected = !iv_psw_see_tools!!.isSelected

            // Replacing the whole inputType switches between the visible-password and password
            // variations while keeping the text class.
            et_password!!.inputType = if (iv_psw_see_tools!!.isSelected) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }


        iv_psw_again_cleanr_tools!!.setOnClickListener {
            et_password_again!!.setText("")
        }
        // 隐藏或显示密码
        iv_psw_again_see_tools!!.setOnClickListener {
            iv_psw_again_see_tools!!.isSelected = !iv_psw_again_see_tools!!.isSelected

            et_password_again!!.inputType = if (iv_psw_again_see_tools!!.isSelected) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        tv_btn_this!!.setOnClickListener {
            // The button's selected flag is the gate set by the watcher on the repeated field, so
            // nothing below runs until that field holds at least 6 non-blank characters.
            if (!tv_btn_this!!.isSelected) {
                EToast.showToast("请输入密码")
                return@setOnClickListener
            }
            // Both values are trimmed before the checks and before sending, so surrounding spaces
            // are never part of the new password.
            val password = et_password!!.getText().toString().trim()
            val password_again = et_password_again!!.getText().toString().trim()

            if (password.isEmpty()) {
                EToast.showToast("请完善密码")
                return@setOnClickListener
            }
            if (password_again.isEmpty()) {
                EToast.showToast("请完善密码")
                return@setOnClickListener
            }
            // The comparison is exact and case-sensitive. It also catches a first password shorter
            // than 6, because the repeated one must be at least 6. For example, "abc12" against
            // "abc123" is rejected here.
            if(!password.equals(password_again)){
                EToast.showToast("两次密码不一致")
                return@setOnClickListener
            }

            // phone and code come from the arguments that newInstance sets.
            findPasswordByPhone(phone,code,password)

        }

        et_password_again!!.addTextChangedListener(object : TextWatcher {
            // The confirm button is enabled once the repeated password has at least 6 characters
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null) return

                // Only the repeated field is measured, after trimming. For example, "  12345 "
                // trims to 5 characters and disarms the button, while "abc123" arms it.
                if (
                    editable.toString().trim().isEmpty() ||
                    editable.toString().trim().length < 6
                ) {
                    tv_btn_this!!.isSelected = false
                } else {
                    tv_btn_this!!.isSelected = true
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }
        })

    }

    private fun initData() {

        // Shows which phone number the reset applies to, using the phone read from the arguments.
        tv_phone_message!!.setText("找回手机号：" + phone)

    }
    /**
     * Builds a map with three keys and posts it as a JSON body. The callback runs only after the
     * server answers.
     */
    fun findPasswordByPhone(phone:String,code:String,password:String) {

        var jsonObject= mutableMapOf<String,Any>(
            "phone" to phone,
            "code" to code,
            "password" to password)

        Kalle.post(UrlConfig.findPasswordByPhone)
            .body(JsonBodyUtil.BuilderString(jsonObject))
            .tag(this)
            .perform(object : SimpleCallback<CommonBean>() {
                override fun onResponse(response: SimpleResponse<CommonBean, String>?) {
                    // On success the host receives the phone and the new password through
                    // ChangePassword. On failure the message from response.failed() is shown as a
                    // toast and the user stays on this screen.
                    if (response!!.isSucceed) {
                        callback!!.ChangePassword(phone,password)
                    } else {
                        EToast.showToast(response.failed())
                    }
                }
            })

    }

    override fun getLayoutId(): Int {
        return R.layout.login_forget_password_edit_fragment
    }


    companion object {
        /**
         * Phone and code travel in the arguments, so a fragment recreated by the system gets them
         * back; it takes the callback from the host activity.
         */
        fun newInstance(
            callback: LoginXActivityCallback,
            phone:String,
            code:String
        ) =
            ForgetPasswordEditFragment().apply {

                this.callback = callback
                // Stored in a Bundle rather than in fields, so these values survive recreation,
                // which the callback field does not.
                arguments = Bundle().apply {
                    putString("phone", phone)
                    putString("code", code)
                }
            }
    }
}
