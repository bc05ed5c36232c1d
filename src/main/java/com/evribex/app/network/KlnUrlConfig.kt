/*
 * Builds the app's endpoint strings once, when the companion object is first used, from the
 * evribex.server system property or a fixed fallback host. Every URL below is derived from
 * URL_ROOT or URL_CONTENT, so its value is fixed at that moment.
 */
package com.evribex.app.network

import com.seltalio.plugin.httplibr.util.OSUtil
import com.evribex.app.App

class KlnUrlConfig {
    companion object {
        var IMAGE_HOST = System.getProperty("evribex.server")?.plus("/") ?: "http://cdn.example/"

        val URL_ROOT = System.getProperty("evribex.server")?.plus("/") ?: "http://api.example/"
        /**
         * URL_CONTENT is a var, but the paths below concatenate it during initialisation, so
         * reassigning it later leaves them unchanged.
         */
        var URL_CONTENT = URL_ROOT + "rest/ds/app"

        // -----------------------网页-----------------------------
        val getOrdinfoWebType = URL_ROOT + "web/web-order.html?t" + System.currentTimeMillis() + "#/?type=tuisong"
        val getOrdinfoWeb = URL_ROOT + "web/web-order.html?t" + System.currentTimeMillis()
        val getGoodsInfo = URL_ROOT + "wx/drug_app_price.html?id="

        //-----------------------数据-----------------------------
        val HEAD: String = "x-access-token" //头部token
        val KEY_IM_TOKEN: String = "key_im_token" //im的token
        val KEY_ACCESS_TOKEY: String = "key_access_tokey" //access_tokey的token
        /**
         * Prefixed with the app version code, so each version reads its own key; App.get() must
         * already be available when this object initialises.
         */
        val SYS_MESSAGE_READ: String =
            "${OSUtil.getAppVersionCode(App.get())}sys_message_read" //系统消息已读

        val ProductType = URL_CONTENT + "/info"
        val QueryList = URL_CONTENT + "/medicine/queryList"
        val Ganxiangqu = URL_CONTENT + "/other/createDoctorInterest"
        val ReceiveNotice = URL_CONTENT + "/web/receiveNotice"
        val MedicineHistory = URL_CONTENT + "/order/medicineHistory"
        val UserBaseInfo = URL_CONTENT + "/userBaseInfo"
        val info = URL_CONTENT + "/info"
        val UploadImg = URL_ROOT + "rest/upload/image"//图片上传
    }
}
