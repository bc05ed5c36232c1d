/*
 * Drives a phone-and-password login screen. It binds its views, gates each login action behind the
 * agreement checkbox, and hands user intents to a host callback instead of logging in itself. The
 * callback comes from newInstance or, when unset, from the host activity in doCreateEvent.
 * doCreateEvent then obtains LoginViewModel, binds views in initView and attaches listeners in
 * event. The password field's TextWatcher keeps the main button's selected state in step with the
 * typed password, and the button's click handler reads that state instead of checking the password
 * again.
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
import com.evribex.app.R
import com.evribex.app.user.login.ui.main.callback.LoginXActivityCallback
import com.evribex.app.workstation.FinalKit

class LoginPhonePswFragment : BaseFragment() {
    private var viewModel: LoginViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.login_phone_psw_fragment
    }

    /**
     * Lateinit so that a fragment built without newInstance can still be given it later. Every
     * click handler reads it at click time, so it must be set before the first click.
     */
    private lateinit var callback:LoginXActivityCallback
    companion object {
        /**
         * The callback is set through this factory; a fragment recreated by the system takes it
         * from the host activity.
         */
        fun newInstance(callback: LoginXActivityCallback): LoginPhonePswFragment{
            val fragment = LoginPhonePswFragment()
            fragment.callback = callback
            return fragment
        }
    }
    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        // Falls back to the activity only when the factory did not set the callback, so a callback
        // passed in explicitly wins.
        if (!::callback.isInitialized) {
            (activity as? LoginXActivityCallback)?.let { callback = it }
        }
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(LoginViewModel::class.java)
        // initView must run before event, because event dereferences the view fields with !! and
        // would throw on nulls.
        initView(view!!)
        event()
    }

    private var ib_back:AppCompatImageButton? = null
    private var tv_phone_title:AppCompatTextView? = null
    private var et_phone:AppCompatEditText? = null
    private var iv_phone_tools:AppCompatImageView? = null
    private var et_password:AppCompatEditText? = null
    private var iv_psw_tools:AppCompatImageView? = null

    private var tv_btn_this:AppCompatTextView? = null
    private var tv_btn_phone_play:AppCompatTextView? = null
    private var tv_btn_wj_psw:AppCompatTextView? = null

    private var tv_login_wx_txt:AppCompatTextView? = null
    private var iv_login_wx_icon:AppCompatImageView? = null

    private var check : AppCompatCheckBox? = null
    private var tv_agree : AppCompatTextView? = null
    private var tv_pri_agree : AppCompatTextView? = null

    private fun initView(view: View) {
        ib_back = view.findViewById(R.id.ib_back)
        tv_phone_title = view.findViewById(R.id.tv_phone_title)
        et_phone = view.findViewById(R.id.et_phone)
        iv_phone_tools = view.findViewById(R.id.iv_phone_tools)
        et_password = view.findViewById(R.id.et_password)
        iv_psw_tools = view.findViewById(R.id.iv_psw_tools)

        tv_btn_this = view.findViewById(R.id.tv_btn_this)
        tv_btn_phone_play = view.findViewById(R.id.tv_btn_phone_play)
        tv_btn_wj_psw = view.findViewById(R.id.tv_btn_wj_psw)

        tv_login_wx_txt = view.findViewById(R.id.tv_login_wx_txt)
        iv_login_wx_icon = view.findViewById(R.id.iv_login_wx_icon)

        check = view.findViewById(R.id.cb_agree)
        tv_agree = view.findViewById(R.id.tv_agree)
        tv_pri_agree = view.findViewById(R.id.tv_pri_agree)

        // The agreement links are wired here rather than in event, and the checkbox does not gate
        // them.
        tv_agree!!.setOnClickListener {this.callback.gotoGgree()}
        tv_pri_agree!!.setOnClickListener {this.callback.gotoPriAgree()}
    }

    private fun event() {
        ib_back!!.setOnClickListener {this.callback.gotoBackBtn()}
        iv_phone_tools!!.setOnClickListener {
            et_phone!!.setText("")
        }

        // The toggle's on/off state lives only in the image view's selected flag, which picks the
        // input type below.
        iv_psw_tools!!.setOnClickListener {
            iv_psw_tools!!.isSelected = !iv_psw_tools!!.isSelected
            // visible password text when selected, hidden password text otherwise
            et_password!!.inputType = if (iv_psw_tools!!.isSelected) 0x00000091 else 0x00000081
        }


        // The checks run in a fixed order, and each failure shows a toast and returns. Agreement
        // comes first, then password length through the button's selected flag, then phone format.
        // Only when all pass do the trimmed phone and password reach the callback.
        tv_btn_this!!.setOnClickListener {
            if (!check!!.isChecked){
                EToast.showToast(resources.getString(R.string.agreement_warn))
                return@setOnClickListener
            }
            if (!tv_btn_this!!.isSelected){
                EToast.showToast("请输入密码")
                return@setOnClickListener
            }

            val phoneStr = et_phone!!.text.toString().trim()
            val password = et_password!!.text.toString().trim()
            if (!FinalKit.isMobile(phoneStr)){
                EToast.showToast("请输入正确手机号")
                return@setOnClickListener
            }

            callback.PhonePasswordLogin(phoneStr,password)
        }

        tv_btn_phone_play!!.setOnClickListener { callback.gotoPhoneCoedLogin() }
        tv_btn_wj_psw!!.setOnClickListener { callback.gotoPassWordForget() }

        // The text and icon handlers are identical, so any change to the agreement gate must be
        // made in both.
        tv_login_wx_txt!!.setOnClickListener {
            if (!check!!.isChecked){
                EToast.showToast(resources.getString(R.string.agreement_warn))
                return@setOnClickListener
            }
            callback.WXLoginn()
        }
        iv_login_wx_icon!!.setOnClickListener {
            if (!check!!.isChecked){
                EToast.showToast(resources.getString(R.string.agreement_warn))
                return@setOnClickListener
            }

            callback.WXLoginn()
        }

        // Only this watcher sets tv_btn_this's selected flag, which the login click treats as its
        // password check.
        et_password!!.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                if (p0 == null){
                    return
                }

                // The button is selected once the trimmed text has at least 6 characters. For
                // example, "  abc12 " trims to 5 and leaves it unselected, while "abc123" selects
                // it, so leading or trailing spaces never count.
                if (p0.toString().trim().isNotEmpty() && p0.toString().trim().length >= 6){
                    tv_btn_this!!.isSelected = true
                }else{
                    tv_btn_this!!.isSelected = false
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }


}
