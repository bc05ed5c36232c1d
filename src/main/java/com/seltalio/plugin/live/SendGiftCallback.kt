/*
 * Handles the send-gift reply: a non-blank failure message is toasted, while success and any
 * exception, including a null response, show nothing.
 */
package com.seltalio.plugin.live

import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.live.bean.SendGifBean
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse

internal class SendGiftCallback : SimpleCallback<SendGifBean>() {

        override fun onResponse(response: SimpleResponse<SendGifBean, String>?) {
            try {
                if (!response!!.failed().isNullOrBlank()) {
                    EToast.showToast(response.failed())
                }
            } catch (e: Exception) {
            }
        }
    }
