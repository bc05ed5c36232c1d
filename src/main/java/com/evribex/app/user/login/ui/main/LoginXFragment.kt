/*
 * Fragment for the login screen: it offers one-key phone login through an SDK, a switch to
 * phone/password login, and a second login route, and it hands each chosen action to a
 * LoginXActivityCallback. doCreateEvent sets things up in a fixed order: view model, callback
 * fallback, view lookup, click listeners, then the phone-info request. That request's result is
 * stored only as the selected state of the one-key button, which the button's click handler reads
 * before opening the SDK auth page. The one-key and WX routes also require the agreement checkbox.
 * A token from the SDK is passed back on the UI thread.
 */
package com.evribex.app.user.login.ui.main

import android.arch.lifecycle.ViewModelProvider
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View

import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.seltalio.plugin.afinal.log.ELog
import com.zalvetia.sdk.OneKeyLoginManager
import com.zalvetia.sdk.listener.GetPhoneInfoListener
import com.zalvetia.sdk.listener.OneKeyLoginListener
import com.zalvetia.sdk.listener.OpenLoginAuthListener
import com.zalvetia.sdk.tool.LoginUIConfig
import com.evribex.app.R
import com.evribex.app.user.login.ui.main.callback.LoginXActivityCallback
import com.evribex.app.utils.file.JsonUtil

class LoginXFragment : BaseFragment() {

    private lateinit var viewModel: LoginViewModel
    private var tv_phone_title: AppCompatTextView? = null
    private var tv_phone_message: AppCompatTextView? = null
    private var tv_btn_this: AppCompatTextView? = null
    private var tv_btn_other: AppCompatTextView? = null
    private var iv_login_wx_icon: AppCompatImageView? = null
    private var tv_login_wx_txt: AppCompatTextView? = null
    private var check: AppCompatCheckBox? = null
    private var tv_agree: AppCompatTextView? = null
    private var tv_pri_agree: AppCompatTextView? = null

    /**
     * Click handlers dereference this with !!, so it must be non-null before any click.
     */
    var callback: LoginXActivityCallback? = null

    companion object {
        /**
         * The callback is set through newInstance. A fragment recreated with the no-arg
         * constructor takes it from the host activity when that activity implements it.
         */
        fun newInstance(callback: LoginXActivityCallback) = LoginXFragment().apply {
            this.callback = callback
        }
    }


    override fun doCreateEvent(childView: View?) {
        super.doCreateEvent(childView)
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(LoginViewModel::class.java)
        // Fills the callback only when newInstance left it null, so a callback passed there takes
        // precedence over the host activity.
        if (callback == null) callback = activity as? LoginXActivityCallback

        // Must run before event and initData, because both dereference the view fields that
        // initView assigns.
        initView(childView!!)
        event()
        initData()
    }

    private fun initView(childView: View) {
        tv_phone_title = childView.findViewById(R.id.tv_phone_title)
        tv_phone_message = childView.findViewById(R.id.tv_phone_message)
        tv_btn_this = childView.findViewById(R.id.tv_btn_this)
        tv_btn_other = childView.findViewById(R.id.tv_btn_other)
        iv_login_wx_icon = childView.findViewById(R.id.iv_login_wx_icon)
        tv_login_wx_txt = childView.findViewById(R.id.tv_login_wx_txt)
        check = childView.findViewById(R.id.cb_agree)
        tv_agree = childView.findViewById(R.id.tv_agree)
        tv_pri_agree = childView.findViewById(R.id.tv_pri_agree)

        // The agreement links open without checking the checkbox, so the user can read the terms
        // before accepting them.
        tv_agree!!.setOnClickListener {
            callback!!.gotoGgree()
        }
        tv_pri_agree!!.setOnClickListener {
            callback!!.gotoPriAgree()
        }
    }

    private fun event() {
        tv_btn_this!!.setOnClickListener {
            // The selected flag is set only by reqPreLogin. A view starts unselected, so a click
            // before the SDK answers, or after a non-1022 answer, shows the toast.
            if(!tv_btn_this!!.isSelected()){
                EToast.showToast("您的SIM卡暂无法支持一键登录，请您选择其他登录方式");
                return@setOnClickListener
            }
            OneKeyAuthLogin()

        }
        tv_btn_other!!.setOnClickListener {
            callback!!.gotoPhonePswLogin()
        }
        iv_login_wx_icon!!.setOnClickListener {
            // The icon and the text repeat the same checkbox guard, so either tap target starts
            // the same flow.
            if (!check!!.isChecked) {
                EToast.showToast(this.resources.getString(R.string.agreement_warn))
                return@setOnClickListener
            }
            callback!!.WXLoginn()
        }
        tv_login_wx_txt!!.setOnClickListener {
            if (!check!!.isChecked) {
                EToast.showToast(this.resources.getString(R.string.agreement_warn))
                return@setOnClickListener
            }
            callback!!.WXLoginn()
        }
    }

    private fun initData() {
        reqPreLogin()
        // Both texts are cleared whatever the phone-info request later reports.
        tv_phone_title!!.text = ""
        tv_phone_message!!.text = ""
    }

    private fun reqPreLogin() {
        OneKeyLoginManager.getInstance().getPhoneInfo(object : GetPhoneInfoListener {
            override fun getPhoneInfoStatus(code: Int, result: String?) {
                ELog.d("一键登录预选号：code:$code result:${result}")

                // Only code 1022 enables the one-key login button
                if (code == 1022) {
                    tv_btn_this!!.setSelected(true)
                } else {
                    EToast.showToast("一键登录无法预选号")
                    // Explicitly deselects, so a later non-1022 answer also disables a button that
                    // was enabled earlier.
                    tv_btn_this!!.setSelected(false)
                }
            }
        })
    }

    private fun OneKeyAuthLogin(){
        // The button handler only checks the pre-fetch result, so the agreement is checked here
        // instead.
        if(!check!!.isChecked){
            EToast.showToast(this.resources.getString(R.string.agreement_warn))
            return
        }
        // The first theme turns the privacy-state flag off. The second keeps the builder defaults.
        // They are passed to setAuthThemeConfig in that order.
        val config = LoginUIConfig.Builder()
            .setPrivacyState(false)
            .build()
        val config_vertical = LoginUIConfig.Builder()
            .build()
        OneKeyLoginManager.getInstance().setAuthThemeConfig(config, config_vertical)
        OneKeyLoginManager.getInstance().openLoginAuth(true, object : OpenLoginAuthListener {
            // This listener only logs the status of opening the auth page. The login result
            // arrives through the second listener.
            override fun getOpenLoginAuthStatus(code: Int, result: String?) {
                ELog.d("一键登录:0001 $code===$result")
            }
        }, object : OneKeyLoginListener {
            override fun getOneKeyLoginStatus(code: Int, result: String?) {
                ELog.d("一键登录:0002 $code===$result")
                // The token is read from the "token" key of the result JSON. A null or empty token
                // fails before the code is checked, so code 1000 without a token still shows the
                // failure toast.
                val token = JsonUtil.getKeyValue(result, "token")
                if(token.isNullOrEmpty()){
                    EToast.showToast("一键登录授权失败")
                    return
                }
                if(code==1000){
                    // runOnUiThread makes the callback run on the main thread, whatever thread the
                    // SDK uses to deliver the result.
                    activity!!.runOnUiThread { callback!!.ThisPhoneLogin(token) }
                }else{
                    EToast.showToast("一键登录授权失败！code:[$code]")
                }
            }
        })
    }

    /**
     * Supplies every view id that initView looks up.
     */
    override fun getLayoutId() = R.layout.login_fragment

}
