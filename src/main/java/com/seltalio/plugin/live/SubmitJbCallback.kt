/*
 * Receives the JB submission reply and discards it; neither success nor failure is shown.
 */
package com.seltalio.plugin.live

import com.seltalio.plugin.live.bean.CommonBean
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse

internal class SubmitJbCallback : SimpleCallback<CommonBean>() {
        override fun onResponse(response: SimpleResponse<CommonBean, String>?) {

        }
    }
