/*
 * Runs the first step of password recovery: the user enters a phone number, solves a puzzle
 * dialog, and the number is posted with the puzzle coordinates to request a verification code.
 * doCreateEvent binds the views, then wires the listeners. A text watcher keeps the submit text's
 * selected state equal to whether the input passes FinalKit.isMobile, and the click handler acts
 * only when it is selected. puzzleViewDialog is shared between the dialog opener and the network
 * response. On success the callback moves to the code page with the same number.
 */
package com.evribex.app.user.login.ui.main

import android.arch.lifecycle.ViewModelProvider
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageButton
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
 * 忘记密码：输入手机号获取验证码
 */
class ForgetPasswordFragment : BaseFragment() {
    companion object {
        /**
         * Use this factory: the callback is set here, or taken from the host activity when the
         * fragment is recreated, and the click handlers dereference it with !!.
         */
        fun newInstance(callback : LoginXActivityCallback) : ForgetPasswordFragment{
            var payPasswordFragment = ForgetPasswordFragment()
            payPasswordFragment.callback = callback
            return payPasswordFragment
        }
    }
    private lateinit var viewModel: LoginViewModel;
    /**
     * Stays null if the fragment was not built by newInstance and the host activity does not
     * implement LoginXActivityCallback; the click handlers and the success branch would then throw
     * on callback!!.
     */
    private var callback : LoginXActivityCallback? = null

    private var ib_back : AppCompatImageButton ?= null
    private var tv_phone_title : AppCompatTextView ? = null
    private var tv_phone_message : AppCompatTextView ? = null
    private var tv_btn_this : AppCompatTextView ? = null
    private var et_phone : AppCompatEditText ?= null

    /**
     * initView must run before event, because event dereferences every view field with !!; a null
     * viewD throws here.
     */
    override fun doCreateEvent(viewD: View?) {
        super.doCreateEvent(viewD)
        if (callback == null) {
            callback = activity as? LoginXActivityCallback
        }
        viewModel = ViewModelProvider(this,ViewModelProvider.NewInstanceFactory()).get(LoginViewModel::class.java)

        initView(viewD!!)
        event()
        initData()
    }

    private fun initView(viewD: View) {
        ib_back = viewD.findViewById(R.id.ib_back)
        tv_phone_title = viewD.findViewById(R.id.tv_phone_title)
        tv_phone_message = viewD.findViewById(R.id.tv_phone_message)
        tv_btn_this = viewD.findViewById(R.id.tv_btn_this)
        et_phone = viewD.findViewById(R.id.et_phone)
    }

    private fun event() {
        ib_back!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                callback!!.gotoBackBtn()
            }
        })
        tv_btn_this!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Selected state serves as the enabled flag and is set only by the text watcher
                // below, so taps on an empty or invalid number are ignored silently.
                if(!tv_btn_this!!.isSelected){
                    return
                }

                // Input is trimmed before checking, so "  " becomes empty and shows the first
                // toast rather than the format error.
                val et_phone_Str = et_phone!!.text.toString().trim()
                if(et_phone_Str.isEmpty()){
                    EToast.showToast("请输入手机号")
                    return
                }
                if(!FinalKit.isMobile(et_phone_Str)){
                    EToast.showToast("请输入正确手机号")
                    return
                }
                getSmsCheck(et_phone!!.text.toString().trim())
            }
        })
        et_phone!!.addTextChangedListener(object : TextWatcher {
            // Recomputed after every edit: blank input clears the selection, otherwise it is set
            // to the isMobile result.
            override fun afterTextChanged(p0: Editable?) {
                if(p0!!.toString().trim() == null){
                    tv_btn_this!!.isSelected = false
                    return
                }

                if(p0!!.toString().trim().isEmpty()){
                    tv_btn_this!!.isSelected = false
                    return
                }

                tv_btn_this!!.isSelected = FinalKit.isMobile(p0.toString().trim())

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {


            }

        })
    }

    /**
     * Validates the number again, then opens the puzzle; only confirm leads to a request, using
     * the x and y the dialog reports.
     */
    private   fun getSmsCheck( phone: String){
        if (phone.isBlank()){
            return
        }
        if (!FinalKit.isMobile(phone)){
            return
        }
            puzzleViewDialog = PuzzleViewDialog.show(getContext(),object : PuzzleViewDialog.PuzzleViewDialogCallback {
                override fun confirm(x: Int, y: Int) {
                    getCode(phone,x,y)
                }

                override fun cancel() {
                    puzzleViewDialog!!.dismiss()
                }

            })

    }

    /**
     * Assigned in getSmsCheck and read in getCode's response handler, which reports the outcome
     * back into the dialog.
     */
    var puzzleViewDialog : PuzzleViewDialog?=null
    fun getCode(phone: String,x: Int,y: Int){

        // Serialized through JSONObject into the JSON request body; x and y are sent as numbers.
        val map: MutableMap<String, Any?> = mutableMapOf(
            "phone" to phone,
            "source" to "2",
            "x" to x,
            "y" to y
        )

        Kalle.post(UrlConfig.getVerify)
            .body(JsonBody(JSONObject(map).toString()))
            .tag(this)
            .perform(object : SimpleCallback<CommonBean>() {
                override fun onResponse(response: SimpleResponse<CommonBean, String>?) {
                    // On success the dialog is shown the server message and dismissed before the
                    // toast and navigation; callback receives the phone for the next page.
                    if (response!!.isSucceed) {
                        if(puzzleViewDialog != null){
                            puzzleViewDialog!!.checkSuccess(response.succeed().message)
                            puzzleViewDialog!!.dismiss()
                        }

                        EToast.showToast(response.succeed()!!.message)
                        callback!!.gotoForgetCodePage(phone)
                    } else {
                        if(puzzleViewDialog != null && puzzleViewDialog!!.isShowing){
                            puzzleViewDialog!!.checkErre(response.failed())
                        }

                    }
                }
            })
    }


    /**
     * Called last in doCreateEvent, after views and listeners exist.
     */
    private fun initData() {


    }

    override fun getLayoutId(): Int {
        return R.layout.login_forget_password_fragment
    }


}
