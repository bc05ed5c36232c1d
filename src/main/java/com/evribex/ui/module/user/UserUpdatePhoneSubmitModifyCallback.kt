/*
 * Handles the reply to the phone-number change request made from UserUpdatePhoneActivity. Every
 * outcome first closes that activity's progress dialog and then shows the result dialog. On
 * success, the dialog's button opens LoginActivity and passes the activity's newPhoneNo and
 * newReyVCode as the extras "phone" and "vCode". In every other case the button only writes a log
 * line.
 */
package com.evribex.ui.module.user

import android.content.Intent

import com.evribex.module.nohttp.callback.NetRequestCallback
import com.evribex.ui.activity.LoginActivity
import com.evribex.util.DialogUtil
import com.evribex.util.JsonUtil
import com.evribex.util.LogUtil

class UserUpdatePhoneSubmitModifyCallback internal constructor(private val activity: UserUpdatePhoneActivity) :
    NetRequestCallback<String>() {

    override fun onNetRequestSuccess(result: String?) {
        activity.closeProgressDialog()
        val msg = JsonUtil.getKeyValue(result, "message")
        // A missing message key gives an empty hint text instead of the text "null".
        val hintText = msg?.toString() ?: ""
        // Success needs status "200" and a response text that mentions success
        if ("200" == JsonUtil.getKeyValue(result, "status") && result?.contains("成功", true) == true) {
            DialogUtil.showUpdateUserPhoneResultDialog(
                activity, true, hintText,
                object : DialogUtil.OnDialogSingleButtonClickListener {
                    override fun onSure() {
                        val intent = Intent()
                        intent.putExtra("phone", activity.bean.newPhoneNo)
                        intent.putExtra("vCode", activity.newReyVCode)
                        intent.setClass(activity, LoginActivity::class.java)
                        activity.startActivity(intent)
                    }
                })
        } else {
            DialogUtil.showUpdateUserPhoneResultDialog(
                activity, false, hintText,
                object : DialogUtil.OnDialogSingleButtonClickListener {
                    override fun onSure() {
                        LogUtil.i(activity.TAG, "修改失败!")
                    }
                })
        }
    }

    /**
     * A failed request shows the failure dialog with fixed text, and reason, reqUrl and errorCode
     * are not used.
     */
    override fun onNetRequestFailed(reason: String?, reqUrl: String?, errorCode: Int) {
        activity.closeProgressDialog()
        DialogUtil.showUpdateUserPhoneResultDialog(
            activity,
            false,
            "修改失败",
            object : DialogUtil.OnDialogSingleButtonClickListener {
                override fun onSure() {
                    LogUtil.i(activity.TAG, "修改失败!")
                }
            })
    }

}
