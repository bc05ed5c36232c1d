/*
 * Holds the server endpoint addresses the app uses, as public static final String constants, so
 * callers refer to a name instead of spelling out a path. Two constants are absolute addresses
 * that carry a scheme, host and port. Every other non-empty constant is a relative path of the
 * form module/action, with no host and no leading slash. The class has no state and no methods.
 * Each field is a compile-time constant String, so Java copies its value into any class that
 * references it, and a changed value only reaches those callers once they are recompiled.
 */
package com.evribex.app;

/**
 * The class declares only static constants, and nothing in it needs an instance, but the implicit
 * public constructor still allows one to be created.
 */
public class UrlConstant {
    //SA链接地址
    public static final String SA_SERVER_URL = "http://data.app-host.example:8006/sa";
    /**
     * The two SA addresses use different ports and paths. Unlike the relative paths below, each
     * already names its own host, so it stands as a full address on its own.
     */
    public static final String SA_CONFIGURE_URL = "http://data.app-host.example:8007/api/vtrack/config";

    public static final String TEMP = "";

    /*************/
    public static final String USER_GET_AUTH = "user/getUserAuth";
    /**
     * Paths group by their first segment, the server module, such as user, main or channel. The
     * section banners and name prefixes mostly follow that segment, but some constants sit under
     * another module's banner; for example, channel paths appear under the bbs banner.
     */
    public static final String USER_GET_GETDEPARTMENT = "user/getDepartment";
    public static final String USER_INVITEUSERS = "user/inviteUsers";

    //c修改用户头像
    public static final String USER_UPDATE_USER = "user/updateUser";

    // c用户个人信息（个人主页）
    public static final String USER_PERSONAL = "user/personal";

    /**
     * This constant sits among the user paths but points at the company module, so find an
     * endpoint by its string value, not by where it sits in the class.
     */
    public static final String COMPANY_MYMEETINDEX= "company/myMeetIndex";

    //c 活动
    public static final String ACTIVITY_JOIN = "activitiy/join";
    /**
     * Both activity paths spell the segment activitiy, while the names use ACTIVITY and LISST.
     * Names and values don't always match, and only the string value is what callers read.
     */
    public static final String ACTIVITY_LISST = "activitiy/list";

    //广播
    public static final String MAIN_BANNER = "main/banner";

    //c 获取推荐课程或推荐频道
    public static final String MAIN_RECOMMENDCHANNERLANDCOURSE = "main/recommendChannelAndCourse";
    /**
     * Versioned endpoints come in two forms: a version segment inside the path, as with main/v2/
     * here, or a suffix on the action, as in read/getNewsV2. Each constant holds its own exact
     * form, so a new version must copy the form its endpoint already uses.
     */
    public static final String MAIN_RECOMMENDCHANNERLANDCOURSE_V2 = "main/v2/recommendChannelAndCourse";

    //该接口搜索直播
    public static final String MAIN_SEARCH_LIVING_BY_KEYWORD = "main/searchLivingByKeyword";
   //c  搜索用户
    public static final String MAIN_SEARCH_USER_BY_KEYWORD = "main/searchUserByKeyword";

    // c首页搜索(动态)
    public static final String MAIN_SEARCH_BBS_BY_KEYWORD = "main/searchBbsByKeyword";

    //c 实名认证状态
    public static final String USER_USERCERTIFICATIONSTATUS = "user/userCertificationStatus";

    public static final String USER_GET_INVITE_MESSAGE = "user/getInviteMessage";

    /******
     * file
     *********/
    //多张图片上传
    public static final String FILES_UPLOAD_FILE= "files/uploadFile";


    //商城
    //c获取商品列表
    public static final String INTEGRAL_GOODLIST = "integral/goodList";

    //c商品详情
    public static final String INTEGRAL_GOODS_DETAIL = "integral/goods_detail";

    /******
     * read 非直播新闻
     ********/

    //C热门新闻
    public static final String READ_GET_NEWS = "read/getNews";

    /**
     * V2 to V4 add the version after the action name, while V5 below moves it into a v5 segment
     * before the action. The constant numbering therefore does not show how the path is laid out.
     */
    public static final String READ_GET_NEWSV2 = "read/getNewsV2";
    public static final String READ_GET_NEWSV3 = "read/getNewsV3";
    public static final String READ_GET_NEWSV4 = "read/getNewsV4";
    //V5
    public static final String READ_GET_NEWSV5 = "read/v5/getNews";

    //获取新闻详情
    public static final String READ_NEWS_DETAIL = "read/newsDetail";
    /**
     * The news detail pair uses the suffix form, so the newer variant is newsDetailV2 and has no
     * version segment.
     */
    public static final String READ_NEWS_DETAILV2 = "read/newsDetailV2";

    /********
     * 用户登录
     **************/
    //登录
    public static final String USER_LOGIN="user/login";
    //c  通过手机号码、验证码登录的接口
    public static final String USER_CODE_LOGIN = "user/codeLogin";
    //c  发送短信验证码
    public static final String USER_GET_VALIDATE_SMS = "user/getValidateSMS";

    //c 意见反馈
    public static final String USER_FEEDBACK = "user/feedback";
    //c  发送语音验证码
    public static final String USER_GET_VALIDATE_VOICE = "user/getValidateVoice";
    public static final String USER_GETVALIDATE_SMSORVOICEWITHREGSTATUS = "user/getValidateSMSOrVoiceWithRegStatus";

    //c微信登录
    public static final String USER_WXLOGIN = "user/wxLogin";

    //c  实名认证接口
    public static final String USER_USERCERTIFICATION = "user/userCertification";
    //c  实名认证接口 v2
    public static final String USER_USERCERTIFICATIONV2 = "user/userCertificationV2";
    /**
     * GET_DOCTORGE and DOCTOR_FOLLOW have no USER_ prefix, yet both paths start with the user
     * module.
     */
    public static final String GET_DOCTORGE = "user/getKlnUser";
    public static final String DOCTOR_FOLLOW = "user/doctorFollow";

    //c  身份信息接口
    public static final String USER_GET_HOSPITAL = "user/getHospital";
    //c  职务接口
    public static final String USER_GET_DUTIESBYIDENTNAME = "user/getDutiesByIdentName";

    //c 主页
    public static final String USER_MAIN = "user/main";
    //c 个人中心
    public static final String USER_CENTER = "user/center";

    //c  是否显示广告
    public static final String USER_ISSHOWADVERT = "user/isShowAdvert";

    //c  个人信息详细
    public static final String USER_INFO_DETAIL = "user/userInfoDetail";
    //c  更改个人信息
    public static final String USER_UPDATE_USERINFO = "user/updateUserInfo";
    //c 更改个人信息 v2
    public static final String USER_UPDATE_USERINFOV2 = "user/updateUserInfoV2";
    //c 更改个人信息 v3
    public static final String USER_UPDATE_USERINFOV3 = "user/updateUserInfoV3";

    //C 积分通知接口
    public static final String USER_INTEGRAL_NOTE = "user/integralNote";

    //c   问答
    public static final String USER_QUSETION = "user/question";
    //c 意见反馈记录
    public static final String USER_FEEDBACK_RECORD = "user/feedbackRecord";
    //c  用户收到的回复列表
    public static final String USER_REPLY = "user/reply";
    //c  粉丝
    public static final String USER_FANS = "user/fans";
    //c 非直播动态列表
    public static final String USER_TRENDING = "user/trending";
    /**
     * Of the two trending paths, only the newer one has a V2 suffix; the older one keeps the bare
     * action name.
     */
    public static final String USER_TRENDINGV2 = "user/trendingV2";
    //c 退出登录
    public static final String USER_LOGOUT = "user/logout";
    //c  搜索用户
    public static final String USER_FIND_USER = "user/findUser";

    //C 关注或取消关注
    public static final String USER_ATTENTION = "user/attention";
    //C 转发成功给后台的回调请求
    public static final String USER_SHARE_CALLBACK = "user/shareCallback";

    //C 获取推送设置
    public static final String USER_GET_MYPUSHSETTING = "user/getMyPushSetting";
    //C 更新推送设置
    public static final String USER_UPDATE_MYPUSH_SETTING = "user/updateMyPushSetting";

    //C  修改手机号
    public static final String USER_UPDATE_PHONE_NUMBER = "user/updatePhoneNumber";

    //C 验证手机号是否被注册
    public static final String USER_CHECKPHONE = "user/checkPhone";
    //C 版本更新警告做标记
    public static final String OTHER_APP_UPDATE_VERSION_WARNING = "other/AppUpdateVersionWarning";
    //C 取消版本更新提示
    public static final String OTHER_CANCEL_VERSION_WARNING = "other/CancelVersionWarning";
//  C 获取身份
    public static final String OTHER_GET_GETIDENTTY = "other/getIdentity";
    //C 获取全部职务
    public static final String USER_GET_DUTIESBYDEALL = "user/getAllDuty";
    //C 全部粉丝或全部关注
    public static final String USER_GET_GETFANSORFOLLOW = "user/getFansOrFollow";
    /**
     * USER_USER_AUTH is a separate path from USER_GET_AUTH near the top: userAuth versus
     * getUserAuth, both under user.
     */
    public static final String USER_USER_AUTH = "user/userAuth";

    //C 是否关注
    public static final String USER_ARE_CONCERNED = "user/areConcerned";
    //C用户加关注
    public static final String USER_ADD_FOLLOW = "user/addFollow";


    /**
     * 首页下的列表
     **********************/
    //c筛选
    public static final String MAIN_GET_LIVEING_CATEGORY = "main/getLivingCategory";
    //C获取直播列表
    public static final String MAIN_GET_LIVEING = "main/getLiving";
    /**
     * MINPAGE in these names maps to getMainPage in the path, and the later versions use the
     * suffix form, V2 and V3, on the action.
     */
    public static final String MAIN_GET_MINPAGE = "main/getMainPage";
    public static final String MAIN_GET_MINPAGEV2 = "main/getMainPageV2";
    //cV3
    public static final String MAIN_GET_MINPAGEV3 = "main/getMainPageV3";

    public static final String MAIN_GET_LIVEING_NOW = "main/getLivingNow";

    //C获取热门直播间列表
    public static final String MAIN_GET_HOT_LIVEING = "main/getHotLiving";
    /**
     * This path and MAIN_GET_LIVEING_NOW differ only by the v2 segment. The name differs from
     * MAIN_GET_LIVEING only in the case of one letter, and Java treats names that differ in case
     * as separate identifiers; MAIN_GET_LIVEING points at getLiving instead.
     */
    public static final String MAIN_GET_lIVEING = "main/v2/getLivingNow";
    //C 获取首页筛选小红点和热门搜索提示词
    public static final String MAIN_INDEXREADPOINTANDHOSTSEARCHPROMPT = "main/indexReadPointAndHotSearchPromptV3";
    //C 今日直播课程
    public static final String MAIN_TODAYLIVINGCOURSE = "main/todayLivingCourse";

    //c 面对面
    public static final String FACE_TO_FACE_BANNER = "cjmdm/initIndex";
    /**
     * All face-to-face constants use the cjmdm module segment. Two of the names mix case, with a
     * lower-case l and initSpecialList, and must be referenced exactly as written.
     */
    public static final String FACE_TO_FACE_lIST = "cjmdm/cjmdmList";
    public static final String FACE_TO_FACE_lIST_initSpecialList = "cjmdm/initSpecialList";

    //c   获取启动页图片
    public static final String OTHER_GET_START_PIC = "other/getStartPic";

    //c  联系人获取省市区
    public static final String OTHER_GET_APPAREA = "other/getAppArea";
    /**
     * The hospital lookups here use different actions: getHospitalByTag for OTHER_GET_HOLIST and
     * getHospital for OTHER_GETHOSPITAL. USER_GET_HOSPITAL above is a third hospital path, under
     * the user module.
     */
    public static final String OTHER_GET_HOLIST = "other/getHospitalByTag";
    public static final String OTHER_GETMAPPROVINCE = "other/getMapProvince";
    public static final String OTHER_GETMAPCITY = "other/getMapCity";
    public static final String OTHER_GETMAPCOUNTY = "other/getMapCounty";
    public static final String OTHER_GETHOSPITAL = "other/getHospital";
//C  获取当前版本
    public static final String OTHER_GET_VERSION = "other/getVersion";

    /********
     * 精品课程（质量培训）
     *************/
    public static final String QUALITY_TRAINING_COURSE_LIST="qualityTraining/courseList";
   //C 我的课程列表
    public static final String QUALITY_TRAINING_MYCOURSELIST = "qualityTraining/myCourseList";
    /**
     * The course, order and payment paths are in the qualityTraining module. The string
     * qualityTraining/courseList is held twice, by QUALITY_TRAINING_COURSE_LIST above and
     * QUALITYTRAININ_COURSELIST further down. Both are equal compile-time constants, so Java
     * interns them as the same String and either name yields the same path.
     */
    public static final String QUALITY_TRAINING_DETAIL = "qualityTraining/detail";
    public static final String QUALITY_TRAINING_GETCOUPONS = "qualityTraining/getCoupons";
    public static final String QUALITYTRANINING_COURSEREPORT = "qualityTraining/courseReport";
    //c   课程章节
    public static final String QUALLTYRAININ_COURSECHAPTER = "qualityTraining/courseChapter";
    //c  课程订单信息
    public static final String GET_SIGNUP_BASEINFO = "qualityTraining/getSignUpBaseInfo";

    /**
     * GET_POSTINVOICEINFO and GET_SIGNUP_BASEINFO have no module prefix in their names, yet both
     * paths start with qualityTraining.
     */
    public static final String GET_POSTINVOICEINFO ="qualityTraining/postInvoiceInfo";
    //c  查询课程订单接口
    public static final String QUALITYTRAININGSIGNUP_QUERYCOURSESIGNUPPAY = "qualityTraining/queryCourseSignUpPay";
    //C 课程点击计数增加
    public static final String QUALITYTRAINING_COURSECLICKCOUNUPDATE = "qualityTraining/courseClickCountUpdate";
    //C 查看支付是否成功接口
    public static final String QUALITYTRAINING_COURSESIGNUPPAY = "qualityTraining/v3/courseSignUpPay";

    /**
     * This constant and QUALITYTRAINING_COURSESIGNUPPAY both put v3 as a segment after the module,
     * whereas QUALITYTRAINING_SIGUPTOPAY below has no version segment at all.
     */
    public static final String QUALITYTRAINING_SIGNPTOPAYJPKC_V3 = "qualityTraining/v3/signUpToPayJpkc";

    public static final String QUALITYTRAINING_SIGUPTOPAY = "qualityTraining/signUpToPay";
    //C 预定
    public static final String QUALITYTRAININGSIGNUP_HOTELRESERVE = "qualityTrainingSignUp/hotelReserve";
    /**
     * The hotel reserve pair differs only by the v3 segment and moves to the qualityTrainingSignUp
     * module. The sign-up path below already carries v3 and has no unversioned counterpart in this
     * class.
     */
    public static final String QUALITYTRAININGSIGNUP_HOTELRESERVE_V3 = "qualityTrainingSignUp/v3/hotelReserve";
    //c  提交报名信息
    public static final String QUALITYTRAININGSIGNUP_SIGNUP = "qualityTrainingSignUp/v3/signUp";
    //C 获取酒店信息列表
    public static final String QULITYTRAININGSIGUP_GETHOTELINFO = "qualityTrainingSignUp/getHotelInfoV2";
    //C 质量培训
    public static final String QUALITYTRAININ_COURSELIST = "qualityTraining/courseList";

    //c 病例分享
    public static final String BINGLI_SHARE = "bingli/share";

    /**********
     * 直播
     **************/
    //搜索引导提示接口
    public static final String SEARCH_SEARCH_SUGGEST = "search/searchSuggest";

    //搜索热门关键字
    public static final String SEARCH_SEARCH_HOT_KEYWORD = "search/searchHotKeyword";

    //搜索接口
    public static final String SEARCH_SEARCH_CHANNEL = "search/searchChannel";

    //以标签提交选中频道
    public static final String CHANNEL_SUBCHANNEL = "channel/subChannel";

    //获取用户选中频道
    public static final String CHANNEL_GET_CHANNELS = "channel/getChannels";

    //获取默认频道
    public static final String CHANNEL_GET_CHANNELS_OR_RECOMMEND = "channel/getChannelsOrRecommend";


    /***********
     * bbs
     *******************************************/
    public static final String CHANNEL_UPDATE_CHANNEL_CLEARRED_POINT_TIME = "channel/updateChannelClearRedPointTime";

    /**
     * These channel paths sit under the bbs banner, and the share and detail constants that follow
     * also start with the channel module.
     */
    public static final String CHANNEL_GET_DATEIL_SHARE = "channel/getDetailShare";

    //频道分享
    public static final String CHANNEL_GET_CHANNEL_SHARE = "channel/getChannelShare";

    //点评列表
    public static final String BBS_DISCUSSLIST = "bbs/discussList";

    public static final String CHANNEL_DETAIL = "channel/detail";
    /**
     * CHANNEL_DETAIL_NEW holds the v2 segment form of channel/detail. CHANNEL_DETAIL_UPDATE also
     * sits under channel/v2 but names a different action.
     */
    public static final String CHANNEL_DETAIL_NEW = "channel/v2/detail";
    //c  新频道列表详情
    public static final String CHANNEL_DETAIL_UPDATE = "channel/v2/getChannelResourceItems";

    //c  频道分类
    public static final String CHANNEL_GETCATEGORY = "channel/getCategory";
    //点评的点赞功能
    public static final String BBS_GOOD = "bbs/good";
    /**
     * BBS_DEL and COMMENT_DEL further down end in the same action, del, but differ in module, so
     * they are separate paths.
     */
    public static final String BBS_NEWS = "bbs/news";
    public static final String BBS_DEL = "bbs/del";
    //动态详情接口
    public static final String BBS_DETAIL = "bbs/detail";
    //c  搜索动态点评
    public static final String BBS_SEARCH = "bbs/search";

    //发布动态
    public static final String BBS_ADD_BBS = "bbs/addBbs";
    public static final String BBS_ADD_BBSV2 = "bbs/addBbsV2";
    //c获取所有话题列表
    public static final String BBS_TYPELIST = "bbs/topicTypeList";
    /**
     * BBS_USER pairs the bbs module with a user action; it does not point at the user module.
     */
    public static final String BBS_USER = "bbs/user";

    /*******
     * 评论
     ************/
    //用户评论点赞
    public static final String COMMENT_LIKE = "comment/like";

    //非直播站内消息评论
    public static final String COMMENT_STATIONMESSAGECOMMENTS_V2 = "comment/stationMessageCommentsV2";
    /**
     * Station message comments come only in V2 and V3 suffix forms; no unsuffixed version is
     * defined in this class.
     */
    public static final String COMMENT_STATIONMESSAGECOMMENTS_V3 = "comment/stationMessageCommentsV3";
    //删除评论
    public static final String COMMENT_DEL = "comment/del";

    //评论详细信息
    public static final String COMMENT_COMMENTS = "comment/comments";
    public static final String COMMENT_ADDCOMMENT = "comment/addComment";
    //c  评论投诉
    public static final String COMMENT_ACCUSATION = "comment/accusation";

    /*******
     * bbs答案专区
     **********/
    public static final String BBS_HOTTOPIC = "bbs/hotTopic";
    //c 话题列表
    public static final String BBS_CONTENTLIST = "bbs/contentList";
    /**
     * BBS_GOODS (bbs/goods) and BBS_GOOD (bbs/good) differ by one letter in both the name and the
     * path, so the wrong one is easy to pick by mistake.
     */
    public static final String BBS_GOODS = "bbs/goods";
    public static final String BBS_ANSWERS = "bbs/answers";
    public static final String BBS_FORUMDETAIL = "bbs/forumDetail";
    public static final String BBS_ADD_ANSWER = "bbs/addAnswer";
    public static final String BBS_ADD_ANSWER_COMMENT = "bbs/addAnswerComment";
    public static final String BBS_ACCUSATION = "bbs/accusation";
    //c 获取热门搜索关键字(就是精选)
    public static final String BBS_GETHOTKEYWORD = "bbs/getHotkeyword";

    /**
     * The subscription paths use several different actions: allCategorys, subscribeCategorys,
     * setCategorySubscribe and subscribe. This name keeps its spelling, and its path contains no
     * subscribe segment.
     */
    public static final String BBS_ALL_CATEGORY_SUBSCIBE = "bbs/allCategorys";
    //c  用户订阅接口
    public static final String BBS_SUBSCRIBE_CATEGORYS = "bbs/subscribeCategorys";
    public static final String BBS_SET_CATEGORY_SUBSCRIBE = "bbs/setCategorySubscribe";

    //c 订阅
    public static final String BBS_SUBSCRIBE = "bbs/subscribe";
    //c 根据分类获取动态列表
    public static final String BBS_BBS_LIST_FOR_CATEGORY = "bbs/bbsListForCategory";

    //c 动态收藏讨论
    public static final String BBS_FAVORITE_DISCUSSION = "bbs/favoriteDiscussion";
    //c 收藏课程
    public static final String COURSE_FAVORITE_COURSE = "course/favoriteCourse";


    /**
     * This constant sits among the course and bbs constants but starts with the user module and
     * carries a V2 suffix.
     */
    public static final String USER_GETSHARE_MESSAGE = "user/getShareMessageV2";

    //c  课程详情
    public static final String COURSE_DETAIL = "course/v3/detail";

    //c   课程报名人数
    public static final String COURSE_SIGNEDUP = "course/signedUp";
    //c    下载课程
    public static final String COURSE_DOWNLOADCOURSE = "course/downloadCourse";

    //c  录播讲次数据上报
    public static final String COURSE_RECORDINT_LECTURES = "course/recordingLectures";
    //c 报名
    public static final String COURSE_COURSE_REGISTRATION = "course/courseRegistration";
    //c  课程收藏剩余人数等接口
    public static final String COURSE_COLLECTION = "course/collection";
    //c  刷视频上报接口
    public static final String COURSE_ADDVIDEOINTEGRAL = "course/addVideoIntegral";
    //c   观看视频签到
    public static final String COURSE_COMPANYSIGNIN = "course/companySignIn";
    //c  观看视频签到问题
    public static final String COURSE_GETCOMPANY_SIGNINQUESTIONS = "course/getCompanySignInQuestions";
    //c  观看视频前签到
    public static final String COURSE_SIGNIN = "course/signIn";
    /**
     * The constants after the course block switch to the company and search modules, so their
     * position does not show their module.
     */
    public static final String COURSE_REPORT = "course/report";

    //c  提交产品线
    public static final String COMPANY_ENTRYPRODUCTLINE = "company/entryProductLine";

    //c  首页清除小红点时间
    public static final String COMPANY_INDEXMEET_REDPOINT = "company/clearIndexMeetRedPoint";

    //c    是否调查问卷
    public static final String COMPANY_IS_PARTAKESURVEY = "company/isPartakeSurvey";


//c    搜索来源
    public static final String SEARCH_SEARCH_SOURCE = "search/searchSource";

    //c   搜索资讯
    public static final String SEARCH_SEARCH_NEWS = "search/searchNews";
    //c   搜索课程
    public static final String SEARCH_SEARCH_COURSE = "search/searchCourse";

    /**
     * 收藏接口
     */
    //c  收藏动态
    public static final String USERCOLLECTION_COLLECTIONBBS = "userCollection/collectionBbs";

    //c  收藏资讯
    public static final String USERCOLLECTION_COLLECTIONNEWS = "userCollection/collectionNews";

    //c  收藏课程
    public static final String USERCOLLECTION_COLLECTIONCOURSE = "userCollection/collectionCourse";
    //c  取消收藏
    public static final String USERCOLLECTION_DELCOLLECTION = "userCollection/delCollection";

    /**
     * 积分商城
     */
    //c   积分兑换接口---商城---我的礼品---兑换
    public static final String INTEGRAL_EXCHANGE = "integral/exchange";

    //c  购买商品接口---积分商城---商品详情(物流信息)---立即兑换
    public static final String INTEGRAL_BUY_GOODS = "integral/buyGoods";

    //c    获取排行榜
    public static final String INTEGRAL_TODAY_RANKING_LIT = "integral/todayRankingList";

    //c消息接口
    public static final String MESSAGE_GETSTATIONMESSAGE = "message/getStationMessage";
    //c   忽略消息
    public static final String MESSAGE_DELSTATIONMESSAGE = "message/delStationMessage";


    //c  获取答题题目
    public static final String DATI_GET_QUESTIONS = "dati/getQuestions";
    //c 答案记录
    public static final String DATI_ANSWER = "dati/answer";
    //C  答题-问题初始化
    public static final String DATI_INIT = "dati/init";
    /**
     * Answering paths exist in two modules, dati and newLimitDati. The block below repeats the
     * getQuestions action under the second module, so the two GET_QUESTIONS constants are
     * different paths.
     */
    public static final String DATI_SELECT_CURRENTDAY_ANSWER_QUESTION_USERSINTEGRAL = "dati/selectCurrentDayAnswerQuestionUsersIntegral";


    /**
     * 新答题
     */
    public static final String NEWLIMIT_DATI_GET_QUESTIONS = "newLimitDati/getQuestions";
    //C 添加错题
    public static final String NEWLIMIT_DATI_ADD_ERROR_SET = "newLimitDati/addErrorSet";
    //C 第二次答题配对对手
    public static final String NEWLIMIT_DATI_DISTRIBUTION_OPPONENT = "newLimitDati/distributionOpponent";
    //C 答题分享信息
    public static final String NEWLIMIT_DATI_GET_SHAREMESSAGE = "newLimitDati/getShareMessage";
    //c  免费用户第二次答题获取详情
    public static final String NEWLIMIT_DATI_GET_OPPONENT_DETAIL = "newLimitDati/getOpponentDetail";
    //c  免费用户第二次答题分配积分
    public static final String NEWLIMIT_DATI_ADD_LIMIT_DATI_INTEGRALPRIZE = "newLimitDati/addLimitDatiIntegralPrize";
    //c  上报答题结果
    public static final String NEWLIMIT_DATI_REPORT_DATIRESULT = "newLimitDati/reportDatiResult";

    //C 对手回答问题的部分记录
    public static final String NEWLIMIT_DATI_PEEP_ANSWER = "newLimitDati/peepAnswer";

}
