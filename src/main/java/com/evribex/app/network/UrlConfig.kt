/*
 * Builds the fixed set of server endpoint URLs as string constants in the companion object of
 * UrlConfig. Each endpoint is URL_CONTENT plus a path, and URL_CONTENT is URL_ROOT plus
 * "/rest/ysh/app", so that one root sets the host for all of them. When the JVM system property
 * evribex.server is set, it replaces every root; when it is not set, the built-in hosts apply. All
 * values are computed once, in declaration order, when the companion object is first touched, so
 * the roots must stay above everything built from them.
 */
package com.evribex.app.network

class UrlConfig {
    companion object {
        /**
         * The property is read only while the companion initializes. Setting evribex.server after
         * any UrlConfig member has been accessed changes none of these values. When the property
         * is set, this root and the two below all take its same value.
         */
        val YPAI_URL_ROOT = System.getProperty("evribex.server") ?: "https://media.app.example" //U拍版 环境切换
        /**
         * Only this root feeds URL_CONTENT. YPAI_URL_ROOT and WEB_URL_ROOT are not part of any
         * constant built below.
         */
        val URL_ROOT = System.getProperty("evribex.server") ?: "https://api.app.example"//正式环境
        val WEB_URL_ROOT = System.getProperty("evribex.server") ?: "https://web.app.example"
        var URL_CONTENT = URL_ROOT + "/rest/ysh/app"

        val LOGIN = URL_CONTENT + "/user/registAppUser"  //注册与登录

        /**
         * Kotlin names are case-sensitive, so VERIFY and getVerify further down are separate
         * constants with different paths; only getVerify has the v_718 segment.
         */
        val VERIFY = URL_CONTENT + "/user/getVerify"  //发送验证码

        val codeImage = URL_CONTENT + "/user/verifyImgCode"

        val homeCategory = URL_CONTENT + "/homePage/categories"  //首页专业分类

        val homeCourseList = URL_CONTENT + "/course/list"  //首页专业分类下拉刷新

        val classRecord = URL_CONTENT + "/homePage/lectureCourseRecord"  //首页课程详情

        val homeBanner = URL_CONTENT + "/homePage/banner"  //首页banner

        val homeLive = URL_CONTENT + "/homePage/todayLiveCourse"  //首页直播预告

        val homeHeadLine = URL_CONTENT + "/homePage/headLine"  //首页头条

        val homeChannel = URL_CONTENT + "/homePage/indexChannel"  //首页分享课堂

        val divisionContent = URL_CONTENT + "/channel/channelContent"  //科室内容

        val channelDetail = URL_CONTENT + "/channel/channelDetail"  //科室课程或资讯详情

        /**
         * Paths with the v_718 segment form a separate group on the server from the unversioned
         * ones, for example /user/getVerify against /user/v_718/getVerify.
         */
        val selectByChannelList = URL_CONTENT + "/v_718/channelMenus/selectByChannelList"  //科室tab栏信息

        val selectByChannelMenu = URL_CONTENT + "/v_718/channelMenus/selectByChannelMenu"  //科室tab栏点击后查询

        val selectByMenuConsult = URL_CONTENT + "/v_718/channelMenus/selectByMenuConsult"  //科室底部数据(会议、社区，新闻)

        val channelSubscribe = URL_CONTENT + "/channel/subscribe"  //科室订阅

        val homeHotCourse = URL_CONTENT + "/homePage/hotCourse"  //热门课程

        val stationMessage = URL_CONTENT + "/homePage/stationMessage"  //通知信息

        val stationMessageCommentList = URL_CONTENT + "/comment/stationMessageList"  //站内消息列表

        val homeControlPanel = URL_CONTENT + "/homePage/controlPanel"  //首页左上角分类控制面板

        /**
         * This holds the same URL as homeControlPanel. Each is its own string, so editing one path
         * leaves the other unchanged.
         */
        val homeSearchInput = URL_CONTENT + "/homePage/controlPanel"  //首页热词

        val jpkList = URL_CONTENT + "/jppx/jpkList"  //精品课列表

        val pxkList =  URL_CONTENT + "/jppx/pxkList"  //培训课列表

        val f2FBanner = URL_CONTENT + "/cjmdm/bannerList" //签到页广告图

        val divisionCategory = URL_CONTENT + "/homePage/getFirstCategory"  //科室年限

        val divisionList =  URL_CONTENT + "/channel/channelList"  //科室列表

        val f2FZhuanTiList = URL_CONTENT + "/cjmdm/specialList"  //签到专题列表

        val f2FCategoryList = URL_CONTENT + "/cjmdm/getListCategory"  //根据科室获取课程分类列表

        val f2FCourseList = URL_CONTENT + "/cjmdm/getList"  //签到课程列表

        val jPPXBanner = URL_CONTENT + "/jppx/bannerList"  //精品课堂广告图

        val jPPXList = URL_CONTENT + "/jppx/myJppxList" //精品力课堂我的学习列表

        val getDuty = URL_CONTENT + "/jppx/getDuty" //获取会员身份

        val mineDepartmentList = URL_CONTENT + "/user/departmentList" //我的科室

        val provinceList = URL_CONTENT + "/user/provinceList" //省列表

        val cityAreList = URL_CONTENT + "/user/cityAreList" //市列表

        val areaHospital = URL_CONTENT + "/user/areaHospitalList"  //区域、医院

        val userPersonal = URL_CONTENT + "/userPersonal/userPersonal"  //个人信息

        val dutyList = URL_CONTENT + "/user/dutyList" //职称

        val completeUserInfo = URL_CONTENT + "/user/completeAppUserInfo" //根据手机号完善个人信息

        val authAppUser = URL_CONTENT + "/user/authAppUser" //医生认证

        val topNews = URL_CONTENT + "/info/topNews"  //头条列表

        val bBSList = URL_CONTENT + "/info/caseShare"  //社区列表

        val topicList = URL_CONTENT + "/info/topicList"  //BBS话题

        val identityList = URL_CONTENT + "/user/identityList"  //其他人 身份

        val doctorFollow = URL_CONTENT + "/kln/doctorFollow"  //帖子详情医生关注

        val searchCourse = URL_CONTENT + "/course/search"  //课程搜索

        val searchContent = URL_CONTENT + "/info/searchContent" //社区搜索

        /**
         * This is the same URL as topNews, kept as a separate constant.
         */
        val searchTopNews = URL_CONTENT + "/info/topNews"  //头条搜索

        /**
         * This is the same URL as divisionList, so callers of either constant reach one server
         * path.
         */
        val searchChannelList =  URL_CONTENT + "/channel/channelList" //科室搜索

        val specialInfo = URL_CONTENT + "/cjmdm/specialInfo"  //会议专题课程三个月内列表

        val addNote = URL_CONTENT + "/info/addNote"  //添加社区帖子

        val  trendingList = URL_CONTENT + "/comment/trending" //大家说列表

        val editUserInfo = URL_CONTENT + "/user/editAppUserInfo" //编辑个人信息

        val followList = URL_CONTENT + "/userPersonal/queryUserFollowByUserId" //关注

        val subscribeList = URL_CONTENT + "/channel/myChannelList" //订阅

        val userAuthStatus = URL_CONTENT + "/userPersonal/getUserAuthStatus" //认证情况

        val appLogout = URL_CONTENT + "/userPersonal/appLogout" //退出登录

        val jpk_Buy = URL_CONTENT + "/jppx/purchaseJpk" //精品力课堂购买会员

        val JPPX_PurchasePxk = URL_CONTENT + "/jppx/purchasePxk" //精品力课堂购买pxk

        val collectCourseList = URL_CONTENT + "/info/subCourse" //收藏课堂

        val collectHeadLineList = URL_CONTENT + "/info/subInfo" //收藏头条

        val collectPostList = URL_CONTENT + "/info/subNote" //帖子列表

        val startPic = URL_CONTENT + "/other/startPic"  //开机广告图
        val livingForeshow = URL_CONTENT + "/course/livePreview"  //三天内直播课程

        val upgradeVersionInfo = URL_CONTENT + "/other/getUpgradeVersionInfo"  //版本更新


        val wXAppLogin = URL_CONTENT + "/user/wxAppLogin"  //微信登录

        val shareCallback = URL_CONTENT + "/userPersonal/shareCallback"  //分享回调

        val shareSpeciaList = URL_CONTENT + "/cjmdm/getSpecialListShareInfo"  //分享

        val getPayStatus = URL_CONTENT + "/jppx/getPayStatus"  //轮询请求

        val commentInsert = URL_CONTENT + "/comment/insert"  //评论和回复评论
        val signUp = URL_CONTENT + "/course/signUp"
        val yiShengInfo = URL_CONTENT + "/lecturer/queryLecturerById"
        val usernfo = URL_CONTENT + "/userPersonal/otherUserInfo"
        val followCancelLecturer = URL_CONTENT + "/lecturer/followCancelLecturer"
        val purchaseJpkCard = URL_CONTENT + "/jppx/purchaseJpkCard"
        /**
         * The trailing semicolons here and below are optional in Kotlin and change nothing.
         */
        val userPasswordLogin = URL_CONTENT + "/user/v_718/userPasswordLogin";

        val imageJson1 = URL_CONTENT + "/get/verification/imageJson";  //图片验证码 	登录、注册发送验证码、单点登录用
        /**
         * This is distinct from VERIFY, which points to /user/getVerify without the v_718 segment.
         */
        val getVerify = URL_CONTENT + "/user/v_718/getVerify";//获取验证码 注册和登录可通用
        val verifyFindPasswordCode = URL_CONTENT + "/user/v_718/verifyFindPasswordCode";//校验验证码
        val registAppUser724 = URL_CONTENT + "/user/v_718/registAppUser724";//校验验证码 注册用

        val findPasswordByPhone = URL_CONTENT + "/user/v_718/findPasswordByPhone";//验证通过后设置新密码
        val updateInterUserPass = URL_CONTENT + "/user/v_718/updateInterUserPass";//修改密码
        val policyCheck = URL_CONTENT + "/policy/check";//是否弹出隐私协议
        val policyAssent = URL_CONTENT + "/policy/assent";//已阅读用户协议和隐私政策

        /**
         * This differs from appLogout, which uses a different path under /userPersonal.
         */
        val accountLogout = URL_CONTENT + "/user/v_718/accountLogout" //注销
    }
}
