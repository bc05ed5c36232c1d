/*
 * Sends the user to the login or home screen depending on a stored token, and on each resume
 * fetches start-picture data. Fetched data is stored on App.get().startpic and announced with a
 * StartPicEvent. An optional "isComplete" extra sets App.get().complete. Stopping finishes the
 * activity, so it is not returned to.
 */
package com.evribex.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.seltalio.plugin.afinal.log.ELog
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.config.AppConfig
import com.evribex.app.event.StartPicEvent
import com.evribex.app.network.UrlConfig
import com.evribex.app.splash.bean.StartPicBean
import com.evribex.app.workstation.FinalKit

import org.greenrobot.eventbus.EventBus

class MainActivity: EaseActivity(),View.OnClickListener {

    /**
     * Set in doCreateEvent; CheckTokey uses it with !!, so it must run after that assignment.
     */
    var mContext: Context?=null

    var isComplete:String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        mContext = this@MainActivity
        try {
            isComplete = intent.getStringExtra("isComplete")
            // The "1" value gives true and any other string gives false; without the extra, the
            // previous value stays.
            if (isComplete!=null){
                App.get().complete = "1"==isComplete
            }
        }catch (e:Exception){}

        CheckTokey()
    }



    override fun doResumeEvent() {
        super.doResumeEvent()
        // Runs on every resume, so the request repeats each time the screen comes back.
        getStartData()
    }

    override fun doStopEvent() {
        super.doStopEvent()
        finish()
    }

    fun CheckTokey() {
        val strToken = FinalKit.fetchString(AppConfig.TOKEN,"")
        // A missing token reads as the "" default, so both missing and empty tokens go to login.
        if (strToken.isNullOrEmpty()) {
            ActionManage.builder().doIntentLogin(mContext!!)
        }else{
           startActivity(Intent(mContext, HomeActivity::class.java))
        }
    }



    fun getStartData() {
        Kalle.get(UrlConfig.startPic)
                .perform(object : SimpleCallback<StartPicBean>() {
                    override fun onResponse(response: SimpleResponse<StartPicBean, String>?) {
                        // Only a successful response with non-null data updates startpic; success
                        // with null data does nothing.
                        if (response!!.isSucceed) {
                            if (response.succeed() != null) {
                                if (response.succeed().data!=null) {
                                    App.get().startpic = response.succeed().data
                                    // The event has no payload, so subscribers read
                                    // App.get().startpic.
                                    EventBus.getDefault().post(StartPicEvent())
                                }
                            }

                        } else {
                            ELog.d("无启动图")
                        }
                    }
                })
    }


}
