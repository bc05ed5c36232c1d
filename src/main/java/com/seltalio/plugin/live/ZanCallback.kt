/*
 * Handles the gift list reply: on success it builds a LivePop from the returned gifts, hooks
 * GiftSendListener for sends, and shows it with the given view.
 */
package com.seltalio.plugin.live

import android.view.View
import com.seltalio.plugin.live.bean.GiftBean
import com.seltalio.plugin.live.view.LivePop
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse

internal class ZanCallback(val activity: MainActivity, val view: View) : SimpleCallback<GiftBean>() {
        override fun onResponse(response: SimpleResponse<GiftBean, String>?) {
            // Throws if the context is null.
            if (response == null || !response.isSucceed()) return
            // Each successful reply replaces the activity's livePop reference with a new popup.
            activity.livePop = LivePop(activity.context!!, response.succeed().data)
            activity.livePop?.setLivePopLister(GiftSendListener(this))
            activity.livePop?.show(view)
        }
    }
