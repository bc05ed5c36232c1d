package com.seltalio.plugin.live

class UrlConfig {
    companion object {
        /**
         * Every endpoint below derives from this root, so changing it moves all of them.
         */
        val URL_ROOT = com.evribex.app.network.UrlConfig.URL_ROOT
        val URL_CONTENT = "$URL_ROOT/rest/ysh/app"

        val JPPX_Detail = "$URL_CONTENT/jppx/pxkInfo"
        /**
         * Same path as JpkUserIsPurchase below.
         */
        val Jppx_Buy = "$URL_CONTENT/jppx/jpkUserIsPurchase"
        val JPK_Detail = "$URL_CONTENT/jppx/jpkListInfo"
        val Jpk_Buy = "$URL_CONTENT/jppx/purchaseJpk"
        val CourseDetail = "$URL_CONTENT/course/detail"
        val CommentList = "$URL_CONTENT/comment/list"
        val CommentLike = "$URL_CONTENT/comment/like"
        val CommentInser = "$URL_CONTENT/comment/insert"
        val CourseQuestion = "$URL_CONTENT/course/question"
        val CourseSignIn = "$URL_CONTENT/course/signIn"
        val CourseRandomRecommend = "$URL_CONTENT/course/randomRecommend"
        val GetGift = "$URL_CONTENT/course/getGift"
        val ReportCourse = "$URL_CONTENT/course/reportCourse"
        val SendGift = "$URL_CONTENT/course/sendGift"
        val Collection = "$URL_CONTENT/course/collection"
        val Collect = "$URL_CONTENT/info/collect"
        val UnCollection = "$URL_CONTENT/course/unCollection"
        val Report = "$URL_CONTENT/course/report"
        val Download = "$URL_CONTENT/course/download"
        val Subscribe = "$URL_CONTENT/channel/subscribe"
        val JpkUserIsPurchase = "$URL_CONTENT/jppx/jpkUserIsPurchase"
        val SignUp = "$URL_CONTENT/course/signUp"
        val FollowCancelLecturer = "$URL_CONTENT/lecturer/followCancelLecturer"
        val UserClickCount = "$URL_CONTENT/jppx/userClickCount"
        val WatchVideoAddIntegral = "$URL_CONTENT/course/watchVideoAddIntegral"
        val UserCourseStudy = "$URL_CONTENT/jppx/userCourseStudy"
        /**
         * The v_718 paths sit under a separate subpath from the older course endpoints, e.g.
         * LiveDetail versus CourseDetail.
         */
        val LiveDetail = "$URL_CONTENT/v_718/course/detail"

        val addByWatchCheck="$URL_CONTENT/v_718/watchCheck/addByWatchCheck"
        val selectByInvitatioList="$URL_CONTENT/v_718/invitatio/selectByInvitatioList"
        val selectByCourseMenuList="$URL_CONTENT/v_718/course/selectByCourseMenuList"
    }
}
