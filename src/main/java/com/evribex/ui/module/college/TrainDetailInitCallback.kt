/*
 * Receives course report responses and ignores both success and failure.
 */
package com.evribex.ui.module.college

import com.evribex.entity.network.CourseReportResponse
import com.evribex.module.nohttp.callback.NetRequestCallback

class TrainDetailInitCallback : NetRequestCallback<CourseReportResponse>() {

    override fun onNetRequestSuccess(t: CourseReportResponse?) {

    }

    override fun onNetRequestFailed(reason: String?, url: String?, errorCode: Int) {
    }
}
