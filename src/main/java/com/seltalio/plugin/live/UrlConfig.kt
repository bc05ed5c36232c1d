/*
 * Builds the live module's REST endpoint URLs from the app-wide root. Every endpoint is the
 * content base, which is the root plus /rest/ysh/app, followed by a feature path, so changing the
 * root moves all of them. The v_718 entries sit under an extra path prefix.
 */
package com.seltalio.plugin.live

class UrlConfig {
    companion object {
        val URL_ROOT = com.evribex.app.network.UrlConfig.URL_ROOT
        /**
         * Companion vals initialize in declaration order, so URL_CONTENT must stay below URL_ROOT
         * or it would read null. For a root R, sendGift becomes R/rest/ysh/app/course/sendGift.
         */
        val URL_CONTENT = "$URL_ROOT/rest/ysh/app"

        val JPPX_Detail = "$URL_CONTENT/jppx/pxkInfo"
        /**
         * jppx_Buy and jpkUserIsPurchase resolve to the same path.
         */
        val jppx_Buy = "$URL_CONTENT/jppx/jpkUserIsPurchase"
        val JPK_Detail = "$URL_CONTENT/jppx/jpkListInfo"
        val jpk_Buy = "$URL_CONTENT/jppx/purchaseJpk"
        val courseDetail = "$URL_CONTENT/course/detail"
        val commentList = "$URL_CONTENT/comment/list"
        val commentLike = "$URL_CONTENT/comment/like"
        val commentInser = "$URL_CONTENT/comment/insert"
        val courseQuestion = "$URL_CONTENT/course/question"
        val courseSignIn = "$URL_CONTENT/course/signIn"
        val courseRandomRecommend = "$URL_CONTENT/course/randomRecommend"
        val getGift = "$URL_CONTENT/course/getGift"
        val reportCourse = "$URL_CONTENT/course/reportCourse"
        val sendGift = "$URL_CONTENT/course/sendGift"
        val collection = "$URL_CONTENT/course/collection"
        val collect = "$URL_CONTENT/info/collect"
        val unCollection = "$URL_CONTENT/course/unCollection"
        val report = "$URL_CONTENT/course/report"
        val download = "$URL_CONTENT/course/download"
        val subscribe = "$URL_CONTENT/channel/subscribe"
        val jpkUserIsPurchase = "$URL_CONTENT/jppx/jpkUserIsPurchase"
        val signUp = "$URL_CONTENT/course/signUp"
        val followCancelLecturer = "$URL_CONTENT/lecturer/followCancelLecturer"
        val userClickCount = "$URL_CONTENT/jppx/userClickCount"
        val watchVideoAddIntegral = "$URL_CONTENT/course/watchVideoAddIntegral"
        val userCourseStudy = "$URL_CONTENT/jppx/userCourseStudy"
        /**
         * Same course/detail path as courseDetail, but under the v_718 prefix.
         */
        val liveDetail = "$URL_CONTENT/v_718/course/detail"

        val addByWatchCheck="$URL_CONTENT/v_718/watchCheck/addByWatchCheck"
        val selectByInvitatioList="$URL_CONTENT/v_718/invitatio/selectByInvitatioList"
        val selectByCourseMenuList="$URL_CONTENT/v_718/course/selectByCourseMenuList"
    }
}
