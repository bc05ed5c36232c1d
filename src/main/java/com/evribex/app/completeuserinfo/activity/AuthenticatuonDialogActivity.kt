/*
 * Dialog-style screen whose button asks the server for the user's auth status and opens the
 * matching next screen. Kalle performs the GET and hands a parsed UserAuthBean to a
 * SimpleCallback. On success, the data status picks between ChooseIdentityActivity and
 * AuthenticationActivity. On failure, the failure text is toasted. The screen finishes itself on
 * pause, so starting the next activity also closes this one.
 */
package com.evribex.app.completeuserinfo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.seltalio.plugin.afinal.alert.EToast
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.EaseActivity
import com.evribex.app.R
import com.evribex.app.mine.bean.UserAuthBean
import com.evribex.app.network.UrlConfig

class AuthenticatuonDialogActivity : EaseActivity() {

    /**
     * Assigned in doCreateEvent before the click listener exists, and the callback's non-null
     * assertion depends on that order.
     */
    var context: Context? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_dialog_wsxx
    }

    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)

        context = this

        findViewById<TextView>(R.id.main_dialog_bt2)!!.setOnClickListener {
            Kalle.get(UrlConfig.userAuthStatus)
                .perform(object : SimpleCallback<UserAuthBean>() {
                    override fun onResponse(response: SimpleResponse<UserAuthBean, String>?) {
                        if (response != null && response.isSucceed) {
                            val resultBean: UserAuthBean = response.succeed()

                            // If data is null, nothing is launched and no message appears.
                            if (resultBean.data != null) {
                                // status -1: no identity chosen yet
                                val intent: Intent = if (resultBean.data.status == -1) {
                                    Intent(
                                        context,
                                        ChooseIdentityActivity::class.java)
                                } else {
                                    Intent(
                                        context,
                                        AuthenticationActivity::class.java)
                                }

                                context!!.startActivity(intent)
                            }

                        } else {
                            EToast.showToast(response!!.failed())
                        }

                    }

                })
        }
    }

    /**
     * Any pause closes this screen, whether it comes from the launched activity or from leaving
     * the app.
     */
    override fun doPauseEvent() {
        super.doPauseEvent()
        finish()
    }

}
