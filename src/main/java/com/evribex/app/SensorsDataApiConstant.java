/*
 * Declares string constants that name events and their properties. The section comments group them
 * into properties shared by many events, user properties, tab-bar entries and per-page events. No
 * logic runs here, and the header comment sets the naming rule for the constant names. Most event
 * values start with "app_", but APP_LOGIN_PAGER, APP_PERFECT_INFO_PAGER and
 * APP_CERTIFICATION_PAGER do not, and the shared and user keys are single words or snake_case.
 */
package com.evribex.app;

/**
 * Fields of an interface are implicitly public, static and final. These are compile-time
 * constants, so javac copies each value into every class that reads it, and a changed value
 * reaches such a class only when that class is recompiled. Implementing the interface lets a class
 * use the names unqualified.
 */
public interface SensorsDataApiConstant {
    //*****************************
    //***********常量命名规则***********
    //类型：APP_
    //页面：各页面命 名:页面英文
    //如果一个页面对应两个内容则命名：页面英文_英文名称
    //如果一个事件后面可能还会跟稍短的事件则需要以动词结尾
    //*****************************

    //######################全局共用属性开始######################
    String TYPE = "type";
    /**
     * Shared keys carry no page prefix, so one key string such as "title" names the same property
     * on every event that uses it.
     */
    String TITLE = "title";
    /**
     * The key string is "time"; the constant's name does not appear in the emitted string, so
     * renaming the constant changes no data.
     */
    String PAGER_TIME = "time";
    String TARGET = "target";
    /**
     * This is the only shared key whose value contains an underscore.
     */
    String SHARE_CLICK_TOTAL_STATISTICS = "share_total";
    /**
     * SHARE_STYLE and SHARE_FROM drop the SHARE part in their values, so the key strings are just
     * "style" and "from".
     */
    String SHARE_STYLE = "style";
    String SHARE_FROM = "from";
    //######################全局共用属性结束######################

    //######################用户相关属性开始######################
    String USE_ID = "userID";
    /**
     * In this user group only USE_ID, above, mixes case ("userID"); Java string equality is
     * case-sensitive, so "userid" would be a different key.
     */
    String USE_NICKNAME = "nickname";
    String USE_HOSPITAL = "hospital";
    /**
     * Multi-word user keys join their words with an underscore, as in "hospital_level".
     */
    String USE_HOSPITAL_LEVEL = "hospital_level";
    String USE_DEPARTMENT = "department";
    String USE_DUTY = "duty";
    String USE_LOCATION = "location";
    String USE_IDENTITY = "identity";
    /**
     * Last of the user keys; the tab-bar event names follow.
     */
    String USE_CERTIFIED = "certified";
    //######################用户相关属性结束######################
    //######################tabBar页开始######################
    String APP_TAB_MINE = "app_tab_wode";
    /**
     * These top-level tab values and the one in APP_TAB_MINE above all start with "app_tab_"; the
     * entries after them use a section prefix instead.
     */
    String APP_TAB_LIVE_LIVE = "app_tab_zhibo";
    String APP_TAB_BBS_PAGER = "app_tab_luntan";
    String APP_TAB_COMPETITIVE = "app_tab_jingpin";
    /**
     * Although named APP_TAB_COMPETITIVE_*, these four values start with "app_jingpin_", the same
     * token that ends APP_TAB_COMPETITIVE's value.
     */
    String APP_TAB_COMPETITIVE_SEARCH = "app_jingpin_sousuo";
    String APP_TAB_COMPETITIVE_SPECIAL = "app_jingpin_zhuanti";
    /**
     * This value is APP_TAB_COMPETITIVE_SPECIAL's value with "_xueke" appended, so a prefix test
     * on the shorter string also matches this one.
     */
    String APP_TAB_COMPETITIVE_SUBJECT = "app_jingpin_zhuanti_xueke";
    String APP_TAB_COMPETITIVE_TRAIN = "app_jingpin_peixun";
    /**
     * Both APP_TAB_BBA_* constants and APP_TAB_BBS_SEARCH share the value prefix "app_luntan_",
     * the token that ends APP_TAB_BBS_PAGER's value.
     */
    String APP_TAB_BBA_HOTEL_TOPICAL = "app_luntan_remenhuati";
    String APP_TAB_BBA_SEND_TOPICAL = "app_luntan_fabiaotiezi";
    String APP_TAB_BBS_SEARCH = "app_luntan_sousuo";
    /**
     * From here to APP_TAB_IDEA_FEEDBACK, every value starts with "app_wode_", the token that ends
     * APP_TAB_MINE's value.
     */
    String APP_TAB_MINE_INFO = "app_wode_gerenziliao";
    String APP_TAB_MINE_SUBSCRIPTION_TOPICAL = "app_wode_dingyuezhuanti";
    String APP_TAB_MINE_COLLECT = "app_wode_shoucang";
    String APP_TAB_MINE_LISTENER_DETAIL = "app_wode_tingkejilu";
    String APP_TAB_MINE_INTEGRAL_SHOP = "app_wode_jifenshangcheng";
    String APP_TAB_MINE_CERTIFICATION = "app_wode_shimingrenzheng";
    /**
     * APP_TAB_MINE_TRAIN and APP_TAB_COMPETITIVE_TRAIN are separate strings, one under "app_wode_"
     * and one under "app_jingpin_".
     */
    String APP_TAB_MINE_TRAIN = "app_wode_jingpinpeixun";
    String APP_TAB_MINE_INTEGRAL_NUM = "app_wode_jifenshu";
    /**
     * Named without MINE, yet its value has the same "app_wode_" prefix as its neighbours, so
     * group these entries by value and not by constant name.
     */
    String APP_TAB_BUSINESS_CONFERENCE = "app_wode_shangyehuiyi";
    String APP_TAB_MINE_CACHE = "app_wode_huancun";
    String APP_TAB_MINE_SHARE = "app_wode_fenxiangyoujiang";
    String APP_TAB_MINE_OTHER_SETTING = "app_wode_qitashezhi";
    /**
     * Also lacks MINE in its name while using the "app_wode_" prefix; it closes the tab-bar block.
     */
    String APP_TAB_IDEA_FEEDBACK = "app_wode_yijianfankui";
    //######################tabBar页结束######################
    //*******登录页*******
    //页面
    String APP_LOGIN_PAGER = "yonghudengluye";
    //输入手机号
    String APP_LOGIN_WRITE_PHONE = "app_yonghudenglu_tianxieshoujihao";
    //输入验证码
    String APP_LOGIN_WRITE_VERIFICATION = "app_yonghudenglu_tianxieyanzhengma";
    //获取验证码
    String APP_LOGIN_GET_VERIFICATION = "app_yonghudenglu_huoquyanzhengma";
    //获取语音验证码
    String APP_LOGIN_GET_VOICE_VERIFICATION = "app_yonghudenglu_huoquyuyinyanzhengma";
    //点击登录
    String APP_LOGIN_CLICK = "app_yonghudenglu_dianjidenglu";
    //微信登录
    String APP_LOGIN_WE_CHAT = "app_yonghudenglu_weixindenglu";

    //*******完善信息页*******
    //页面
    String APP_PERFECT_INFO_PAGER = "wanshanxinxiye";
    //输入昵称
    String APP_PERFECT_INFO_WRITE_NICKNAME = "app_wanshanxinxi_tianxienicheng";
    //选择身份
    String APP_PERFECT_INFO_SELECT_IDENTITY = "app_wanshanxinxi_xuanzeshenfen";
    //输入邀请码
    String APP_PERFECT_INFO_WRITE_INVITE_CODE = "app_wanshanxinxi_tianxieyaoqingma";
    //选择医院
    String APP_PERFECT_INFO_SELECT_HOSPiTAL = "app_wanshanxinxi_xuanzeyiyuan";
    //选择科室
    String APP_PERFECT_INFO_SELECT_OFFICE = "app_wanshanxinxi_xuanzekeshi";
    //选择职称
    String APP_PERFECT_INFO_SELECT_JOB = "app_wanshanxinxi_xuanzezhicheng";
    //点击确定
    String APP_PERFECT_INFO_CLICK_CONFIRM = "app_wanshanxinxi_dianjiqueren";
    //*******首页*******
    //页面搜索
    String APP_MAIN_PAGER_SEARCH = "app_shouye_sousuo";
    //页面站内信
    String APP_MAIN_PAGER_MAIL = "app_shouye_zhanneixin";
    //页面推荐
    String APP_MAIN_RECOMMEND = "app_shouye_tuijian";
    //页面二级学科
    String APP_MAIN_TWO_SUBJECT = "app_shouye_erjixueke";
    //页面学科
    String APP_MAIN_SUBJECT = "app_shouye_xueke";
    //页面缓存
    String APP_MAIN_CACHE = "app_shouye_huancun";
    //页面听课记录
    String APP_MAIN_LISTEN_COURSE = "app_shouye_tingkejilu";
    //页面超级面对面
    String APP_MAIN_FACE_TO_FACE = "app_shouye_chaojimianduimian";
    //*******新闻页*******
    //头条新闻
    String APP_RECOMMEND_TOP_NEWS = "app_tuijian_toutiaoxinwen";
    //Banner新闻
    String APP_RECOMMEND_BANNER = "app_tuijian_banner";
    //推荐专题
    String APP_RECOMMEND_SPECIAL = "app_tuijian_tuijianzhuanti";
    //直播预告
    String APP_RECOMMEND_LIVE_NOTICE = "app_tuijian_zhiboyugao";
    //每日任务
    String APP_RECOMMEND_TASK = "app_tuijian_meirirenwu";
    //点击直播
    String APP_RECOMMEND_CLICK_LIVE = "app_tuijian_dianjizhibo";
    //点击课程
    String APP_RECOMMEND_COURSE = "app_tuijian_dianjikecheng";
    //更多新闻
    String APP_RECOMMEND_MORE_NEWS = "app_tuijian_gengduoxinwen";
    //极限答题
    String APP_RECOMMEND_ANSWER = "app_tuijian_jixiandati";
    //*******直播详情页*******
    //页面
    String APP_LIVE_DETAIL_PAGER = "app_zhiboxiangqingye";
    //点击报名
    String APP_LIVE_DETAIL_APPLY = "app_zhiboxiangqing_baoming";
    //点击签到
    String APP_LIVE_DETAIL_SIGN_IN = "app_zhiboxiangqing_qiandao";
    //点击相关的专题
    String APP_LIVE_DETAIL_RELATED_TOPIC = "app_zhiboxiangqing_guanliandezhuanti";
    //点击全屏
    String APP_LIVE_DETAIL_FULLSCREEN = "app_zhiboxiangqing_quanping";
    //点击关闭弹幕
    String APP_LIVE_DETAIL_SHUT_DUM = "app_zhiboxiangqing_guanbidanmu";
    //*******课程详情页*******
    //页面
    String APP_COURSE_DETAIL_PAGER = "app_kechengxiangqingye";
    //点击目录(点击课程章节)
    String APP_COURSE_DETAIL_CHAPTER = "app_kechengxiangqing_zhangjie";
    //点击签到
    String APP_COURSE_DETAIL_SIGN_IN = "app_kechengxiangqing_qiandao";
    //点击相关的专题
    String APP_COURSE_RELATED_TOPIC = "app_kechengxiangqing_guanliandezhuanti";
    //推荐课程
    String APP_COURSE_DETAIL_COMMEND_COURSE = "app_kechengxiangqing_tuijiankecheng";
    //课程下载
    String APP_COURSE_DETAIL_LOADING = "app_kechengxiangqing_xiazai";
    //课程全屏
    String APP_COURSE_DETAIL_FULLSCREEN = "app_kechengxiangqing_quanping";
    //*******专题详情页*******
    //页面
    String APP_SPECIAL_DETAIL_PAGER = "app_zhuantixiangqingye";
    //专题分享
    String APP_SPECIAL_DETAIL_SHARE = "app_zhuantixiangqing_fenxiang";
    //专题跟随(订阅)
    String APP_SPECIAL_DETAIL_ORDER = "app_zhuantixiangqing_dingyue";
    //专题阅读
    String APP_SPECIAL_DETAIL_READ = "app_zhuantixiangqing_yuedu";
    //专题课程
    String APP_SPECIAL_DETAIL_COURSE = "app_zhuantixiangqing_kecheng";
    //专题查看更多阅读
    String APP_SPECIAL_DETAIL_MORE_READ = "app_zhuantixiangqing_chakangengduoyuedu";

    //****************************************************************************************************************************************
    //*******阅读详情页*******
    //页面
    String APP_READ_DETAIL_PAGER = "app_yueduxiangqingye";
    //阅读调整字号
    String APP_READ_DETAIL_TEXT_SIZE = "app_yueduxiangqing_tiaozhengzihao";
    //相关的专题
    String APP_READ_DETAIL_RELATED_TOPIC = "app_yueduxiangqing_guanliandezhuanti";
    //相关阅读
    String APP_READ_DETAIL_RELATED_READ = "app_yueduxiangqing_xiangguanyuedu";
    //****************************************************************************************************************************************

    //*******帖子详情页*******
    //页面
    String APP_BBS_DETAIL_PAGER = "app_tiezixiangqingye";
    //语音点评
    String APP_BBS_DETAIL_VOICE_COMMEND = "app_tiezixiangqing_yuyindianping";
    //点击相关的话题
    String APP_BBS_DETAIL_RELATED_TOPIC = "app_tiezixiangqing_xiangguanhuati";
    //举报
    String APP_BBS_REPORT = "app_tiezixiangqing_jubao";
    //*******直播课程评论*******
    //评论点击文本框
    String APP_COMMEND_CLICK_EDIT_TEXT = "app_pinglun_dianjiwenbenkuang";
    //语音评论
    String APP_COMMEND_VOICE_COMMEND = "app_pinglun_yuyinpinglun";
    //实名徽章
    String APP_COMMEND_CERTIFICATION_BADGE = "app_pinglun_shiminghuizhang";
    //语音回复
    String APP_COMMEND_VOICE_REPLY = "app_pinglun_yuyinhuifu";
    //回复
    String APP_COMMEND_REPLY = "app_pinglun_huifu";
    //提交
    String APP_COMMEND_COMMIT = "app_pinglun_tijiao";
    //举报
    String APP_COMMEND_REPORT = "app_pinglun_jubao";
    //分享
    String APP_COMMEND_SHARE = "app_pinglun_fenxiang";
    //收藏
    String APP_COMMEND_SHORE = "app_pinglun_shoucang";
    //*******一键实名认证*******
    //页面
    String APP_CERTIFICATION_PAGER = "shimingrenzhengye";
    //点击直接进入首页
    String APP_CERTIFICATION_INTO_MAIN_PAGER = "app_shimingrenzheng_dianjizhijiejinrushouye";
    //上传自拍
    String APP_CERTIFICATION_UPLOADING_PICTURE = "app_shimingrenzheng_shangchuanzipai";
    //上传证件
    String APP_CERTIFICATION_UPLOADING_CERTIFICATE = "app_shimingrenzheng_shangchuanzhengjian";
    //填写姓名
    String APP_CERTIFICATION_WRITE_NAME = "app_shimingrenzheng_tianxiexingming";
    //点击提交认证
    String APP_CERTIFICATION_CLICK_SUBMIT_CERTIFICATION = "app_shimingrenzheng_dianjitijiaorenzheng";

    //*******培训详情*******
    //页面
    String APP_TRAIN_DETAIL_PAGER = "app_peixunxiangqingye";
    //立即报名
    String APP_TRAIN_DETAIL_APPLY = "app_peixunxiangqing_lijibaoming";
    //目录
    String APP_TRAIN_DETAIL_CONTENTS = "app_peixunxiangqing_mulu";
    //课时
    String APP_TRAIN_DETAIL_COURSE_TIME = "app_peixunxiangqing_keshi";
    //介绍
    String APP_TRAIN_DETAIL_INTRODUCE = "app_peixunxiangqing_jieshao";
    //咨询
    String APP_TRAIN_DETAIL_CONSULT = "app_peixunxiangqing_zixun";
    //确认报名信息
    String APP_TRAIN_DETAIL_CONFIRM = "app_peixunxiangqing_querenbaomingxinxi";
    //微信支付
    String APP_TRAIN_WE_CHART_PAY = "app_peixunxiangqing_weixinzhifu";
    //支付宝支付
    String APP_TRAIN_DETAIL_ALI_PAY = "app_peixunxiangqing_zhifubaozhifu";
    //稍后支付
    String APP_TRAIN_DETAIL_WAIT_PAY = "app_peixunxiangqing_shaohouzhifu";

}
