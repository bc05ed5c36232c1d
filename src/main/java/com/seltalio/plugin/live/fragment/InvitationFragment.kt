/*
 * Shows a course's invitation card in an embedded web page under a toolbar whose right button
 * shares it. newInstance stores the callback and course data that doCreateEvent and share read
 * later. doCreateEvent builds the page. A tap on the share button posts the course id, then passes
 * the current page URL and the returned image to the share action and logs a tracking event.
 */
package com.seltalio.plugin.live.fragment

import android.view.View
import android.widget.LinearLayout

import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.seltalio.plugin.afinal.view.SimpleToolbar
import com.seltalio.plugin.live.bean.LiveDetailBean
import com.seltalio.plugin.live.bean.SelectByInvitationBean
import com.seltalio.plugin.live.fragment.inter.LiveFragmentCallback
import com.seltalio.plugin.live.webview.views.SimpleWebPage
import com.google.gson.Gson
import com.yanzhenjie.kalle.JsonBody
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.ActionManage
import com.evribex.app.App
import com.evribex.app.R
import com.evribex.app.network.UrlConfig
import com.evribex.app.wxapi.WebShareBean

class InvitationFragment : BaseFragment() {

    companion object{
      /**
       * Must be used to create the fragment: callback and data are lateinit, so a bare constructor
       * leaves them unset and doCreateEvent throws on data.
       */
      fun newInstance(callback: LiveFragmentCallback,data: LiveDetailBean.Data)=InvitationFragment().apply{
          this.callback=callback
          this.data=data
      }


    }
    var toolber_view: SimpleToolbar? = null
    var mWP: SimpleWebPage? = null
    private lateinit var callback: LiveFragmentCallback
    private lateinit var data: LiveDetailBean.Data

    override fun getLayoutId(): Int = R.layout.fragment_invitation

    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        toolber_view = view!!.findViewById(R.id.toolber_view)
        toolber_view!!.set_title("邀请卡")
        val view1 = toolber_view!!.get_right()
        view1.setBackgroundDrawable(resources.getDrawable(R.drawable.fenxiang))
        view1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
               share()

            }

        })

        mWP= SimpleWebPage(context)
        var root=view!!.findViewById<LinearLayout>(R.id.root)!!
        root.addView(mWP)

        var webView=mWP!!.getWebView()
        // The timestamp makes each load's URL distinct, and the course id and logged-in user id go
        // into the route and query; userinfo!! throws when no user is set.
        webView.loadUrl("${UrlConfig.WEB_URL_ROOT}/html/newWechat.html?t=${System.currentTimeMillis()}/#/livingShareCard/${data.id}?platform=android&userId=${App.get().userinfo!!.id}")


    }

    private fun share() {
        var parms= mutableMapOf<String, String>()
        // The request body becomes a JSON object with the single key courseId.
        parms["courseId"]= data.id.toString()

        Kalle.post(com.seltalio.plugin.live.UrlConfig.selectByInvitatioList)
            .body(JsonBody(Gson().toJson(parms)))
            .perform(object : SimpleCallback<SelectByInvitationBean>(){
                override fun onResponse(response: SimpleResponse<SelectByInvitationBean, String>?) {
                    // A success with an empty or null data list falls back to an empty image.
                    if (response!!.isSucceed()){
                        // If the web view has no URL, shareBean stays null and Gson serializes it
                        // as the text null.
                        var shareBean = mWP!!.getWebView()?.url?.let {
                            // courseName!! throws when the course has no name.
                            WebShareBean(it,response!!.succeed()?.data?.firstOrNull()?.image?:"","",data.courseName!!,data.id.toString(),data.courseType.toString())
                        }
                        ActionManage.builder().doIntentShareDetail(context!!,Gson().toJson(shareBean))
                        //----------------神策埋点-----------------------------------------------------------
                        ActionManage.builder().SensorsCourseInteractLive(data,"分享","直播")
                    }else{
                        // On failure the request's failure message is shown as a toast, and
                        // nothing is shared.
                        EToast.showToast(response!!.failed())
                    }
                }

            })
    }


}
