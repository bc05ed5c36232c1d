/*
 * Holds the fixed string keys used by the analytics calls elsewhere, grouped by screen or module.
 * User profile property names come first, then shared event property names, then one event name
 * per tracked page or click. As interface fields, all of them are implicitly public static final
 * compile-time constants, so their values are inlined into callers. SensorsDataUtil puts the USE_*
 * keys and ENV into the JSONObject it sends as the user profile and super properties, so changing
 * a value changes which property the tracking service receives. A few page-level names (login,
 * perfect-info and certification pages) leave out the "app_" prefix that the other event names
 * carry.
 */
package com.evribex.app.sensors;

/**
 * 不要修改和删除
 */
public interface SensorsDataApiConstant {
    /**
     * Key for UserPersonalData.getId() in SensorsDataUtil.send; its value "userID" is a different
     * JSON key from USER_ID's "userid" because keys are case-sensitive.
     */
    String USE_ID = "userID";//用户id
    /**
     * This and the next four keys are filled with name getters from UserPersonalData, not id
     * getters, so the tracked values are text labels.
     */
    String USE_DUTY = "duty";//职称
    String USE_NICKNAME = "nickname";//用户昵称
    String USE_HOSPITAL = "hospital";//医院
    String USE_DEPARTMENT = "department";//科室
    String USE_IDENTITY = "identity";//身份
    /**
     * Paired with the boolean from isAudit(), so this property holds true or false rather than a
     * label.
     */
    String USE_CERTIFIED = "certified";//是否认证
    /**
     * Filled from getProvinceId(), so the value sent is whatever province id the user record
     * holds.
     */
    String USE_LOCATION = "location";//用户所在地，省级即可
    String USE_HOSPITAL_LEVEL = "hospital_level";//医院级别
    /**
     * SensorsDataUtil.send always writes the literal "production" under this key, whatever build
     * is running. Because the same object is also registered as super properties, the value rides
     * along with later events too.
     */
    String ENV = "env";//环境，区分production和test

    /**************************************************************************************
     *公共属性，部分页面有邮件页面来源字段、邮件名称、邮件id，对应文档的字段中，使用该属性设置
     * ***********************************************************************************
     */

    String FROMPAGE_NAME = "frompage_name";//页面来源SDK自动获取名称
    /**
     * Like FROMPAGE_NAME, this key names a page, so one event can carry both the page it came from
     * and the page it happened on.
     */
    String CURRENTPAGE_NAME = "currentpage_name";//当前页面，SDK自动获取名称
    /**
     * Only the key is fixed here; the type and format of the time value are left to whichever
     * caller puts it.
     */
    String OPERATION_TM = "operation_tm";//操作时间
    String EVENT_TYPE = "event_type";//交互分析中，需要用此字段进行区分事件

    String AUTHOR = "author";////作者
    /**
     * The key is the bare word "from". With org.json, a later put under the same key replaces the
     * earlier value, so no other property in the same object may reuse it.
     */
    String SHARE_FROM = "from";//分享来源
    String SHARE_CLICK_TOTAL_STATISTICS = "share_total";//分享点击总量统计
    String SHARE_STYLE = "style";//分享样式


    /**
     * The four category keys form name and id pairs at two levels, so a caller can send the name,
     * the id or both for each level.
     */
    String FIRST_CATE = "first_cate";//一级分类名称
    String SECOND_CATE = "second_cate";//二级分类名称
    String FIRST_CATE_ID = "first_cate_id";//一级分类ID
    String SECOND_CATE_ID = "second_cate_id";//二级分类ID

    String EXPERT_GROUP = "expert_group";//专家组（如：神经病学）


    /**
     * The keys from here to USER_ID are short lowercase words with no prefix. They share one
     * namespace with every other property, so they must stay distinct to avoid overwriting each
     * other in a single JSONObject.
     */
    String ZONE_ID = "zoneid";
    String ZONE_NAME = "zonename";
    /**
     * Has the same value as CONTENT_ID below, so both constants address one property. Putting both
     * into one JSONObject keeps only the value that was put last.
     */
    String CONTENTID = "contentid";
    String CONTENT_NAME = "contentname";
    /**
     * The value is sent exactly as written here, so any report that reads this property must match
     * that spelling character for character.
     */
    String CONTENT_TYPE = "contentpye";
    String PLATFORM = "platform";
    String RELEASE_DT = "release_dt";
    /**
     * Maps to the plain key "time", which is separate from OPERATION_TM's "operation_tm", so the
     * two times are stored as different properties.
     */
    String PAGER_TIME = "time";
    String TITLE = "title";
    /**
     * NAME and TITLE are the keys the event comments below mean when they say "name" or "title".
     * For example, APP_MAIN_RECOMMEND carries the tab content name under "name", and
     * APP_RECOMMEND_SPECIAL carries the topic name under "title".
     */
    String NAME = "name";
    String TARGET = "target";
    String TYPE = "type";
    String CONTENT_ID ="contentid";
    /**
     * Lowercase "userid" is a different key from USE_ID's "userID", because JSON keys are
     * case-sensitive.
     */
    String USER_ID ="userid";



    /**************************************************************************************
     *我的，名称_业务名称
     * ***********************************************************************************
     */

    /**
     * tab底部切换
     *
     */
    String APP_TAB_MINE = "app_tab_wode";
    /**
     * 我的_个人资料
     *
     */
    String APP_TAB_MINE_INFO = "app_wode_gerenziliao";

    /**
     * 我的_经品培训
     *
     */
    String APP_TAB_MINE_TRAIN = "app_wode_jingpinpeixun";

    /**
     * 我的_参加会议
     *
     */
    String APP_TAB_BUSINESS_CONFERENCE = "app_wode_shangyehuiyi";

    /**
     * 我的_听课记录
     *
     */
    String APP_TAB_MINE_LISTENER_DETAIL = "app_wode_tingkejilu";

    /**
     * 我的_缓存
     *
     */
    String APP_TAB_MINE_CACHE = "app_wode_huancun";

    /**
     * 我的_收藏
     *
     */
    String APP_TAB_MINE_COLLECT = "app_wode_shoucang";

    /**
     * 我的_订阅专题
     *
     */
    String APP_TAB_MINE_SUBSCRIPTION_TOPICAL = "app_wode_dingyuezhuanti";

    /**
     * 我的_实名认证
     *
     */
    String APP_TAB_MINE_CERTIFICATION = "app_wode_shimingrenzheng";

    /**
     * 我的_分享有奖
     *
     */
    String APP_TAB_MINE_SHARE = "app_wode_fenxiangyoujiang";

    /**
     * 我的_积分商城
     *
     */
    String APP_TAB_MINE_INTEGRAL_SHOP = "app_wode_jifenshangcheng";

    /**
     * 我的_意见反馈
     *
     */
    String APP_TAB_IDEA_FEEDBACK = "app_wode_yijianfankui";

    /**
     * 我的_其他设置
     *
     */
    String APP_TAB_MINE_OTHER_SETTING = "app_wode_qitashezhi";

    /**
     * 我的_积分数
     *
     */
    String APP_TAB_MINE_INTEGRAL_NUM = "app_wode_jifenshu";






    /**************************************************************************************
     *主页面，名称_操作，名称（如果页面需要操作两次，名称+序号）
     * ***********************************************************************************
     */

    /**
     * 主页面搜索点击
     *
     */
    String APP_MAIN_PAGER_SEARCH = "app_shouye_sousuo";

    /**
     * 主页面站内信点击
     *
     */
    String APP_MAIN_PAGER_MAIL = "app_shouye_zhanneixin";

    /**
     * 主页面推荐点击
     * name为tab内容名称
     */
    String APP_MAIN_RECOMMEND = "app_shouye_tuijian";

    /**
     * 主页面学科点击
     * name为学科类型名称
     */
    String APP_MAIN_SUBJECT = "app_shouye_xueke";

    /**
     * 主页面面对面专家点击
     *
     */
    String APP_MAIN_FACE_TO_FACE = "app_shouye_chaojimianduimian";

    /**
     * 主页面二级学科点击
     *
     */
    String APP_MAIN_TWO_SUBJECT = "app_shouye_erjixueke";

    /**
     * 主页面缓存点击
     *
     */
    String APP_MAIN_CACHE = "app_shouye_huancun";

    /**
     * 主页面听课记录点击
     *
     */
    String APP_MAIN_LISTEN_COURSE = "app_shouye_tingkejilu";

    /**************************************************************************************
     *在同一个页面多次操作，
     *名字_操作_名称/针对不同内容多次操作
     *同一页面多次操作加统一后缀用于区分不同的操作
     * ***********************************************************************************
     */




    /**************************************************************************************
     *推荐页面tab,名称_操作
     * ***********************************************************************************
     */

    /**
     * 点击直播
     *
     */
    String APP_RECOMMEND_CLICK_LIVE = "app_tuijian_dianjizhibo";

    /**
     * 点击直播预告
     */
    String APP_RECOMMEND_LIVE_NOTICE = "app_tuijian_zhiboyugao";

    /**
     * 点击推荐课程
     */
    String APP_RECOMMEND_COURSE = "app_tuijian_dianjikecheng";

    /**
     * 点击头条新闻
     */
    String APP_RECOMMEND_TOP_NEWS = "app_tuijian_toutiaoxinwen";

    /**
     * 推荐专题点击 title为专题名
     */
    String APP_RECOMMEND_SPECIAL = "app_tuijian_tuijianzhuanti";

    /**
     * 专栏以及推荐文章 title为专栏名称
     */
    String APP_RECOMMEND_BANNER = "app_tuijian_banner";

    /**
     * 每日任务
     */
    String APP_RECOMMEND_TASK = "app_tuijian_meirirenwu";


    /**
     * 更多新闻
     */
    String APP_RECOMMEND_MORE_NEWS = "app_tuijian_gengduoxinwen";

    /**
     * 极限答题
     */
    String APP_RECOMMEND_ANSWER = "app_tuijian_jixiandati";




    /**************************************************************************************
     *课程详情页面_名称_操作,
     * 名字_操作_名称/针对不同内容多次操作
     * ***********************************************************************************
     */

    String APP_COURSE_DETAIL_PAGER = "app_kechengxiangqingye";

    /**
     * 点击章节
     */
    String APP_COURSE_DETAIL_CHAPTER = "app_kechengxiangqing_zhangjie";


    /**
     * 点击相关专题 title为专题名
     */
    String APP_COURSE_RELATED_TOPIC = "app_kechengxiangqing_guanliandezhuanti";

    /**
     * 推荐课程点击 title为课程名
     */
    String APP_COURSE_DETAIL_COMMEND_COURSE = "app_kechengxiangqing_tuijiankecheng";

    /**
     * 点击签到
     */
    String APP_COURSE_DETAIL_SIGN_IN = "app_kechengxiangqing_qiandao";

    /**
     * 点击全屏操作
     */
    String APP_COURSE_DETAIL_FULLSCREEN = "app_kechengxiangqing_quanping";

    /**
     * 缓存下载
     */
    String APP_COURSE_DETAIL_LOADING = "app_kechengxiangqing_xiazai";


    /**************************************************************************************
     * 该专家详情页面(课程/直播详情页面修改)，名称_操作
     * ***********************************************************************************
     */

    String APP_LIVE_DETAIL_PAGER = "app_zhiboxiangqingye";


    /**
     * 点击相关专题 title为专题名
     */
    String APP_LIVE_DETAIL_RELATED_TOPIC = "app_zhiboxiangqing_guanliandezhuanti";

    /**
     * 点击报名/取消报名
     */
    String APP_LIVE_DETAIL_APPLY = "app_zhiboxiangqing_baoming";

    /**
     * 点击关闭弹幕
     */
    String APP_LIVE_DETAIL_SHUT_DUM = "app_zhiboxiangqing_guanbidanmu";

    /**
     * 点击签到
     */
    String APP_LIVE_DETAIL_SIGN_IN = "app_zhiboxiangqing_qiandao";

    /**
     * 点击全屏操作
     */
    String APP_LIVE_DETAIL_FULLSCREEN = "app_zhiboxiangqing_quanping";

    /**************************************************************************************
     *阅读详情页，名称_操作,
     * ***********************************************************************************
     */

    String APP_READ_DETAIL_PAGER = "app_yueduxiangqingye";
    /**
     * This value ends with the same action suffix as the related-topic events on the course and
     * live detail pages. Reports can therefore match related-topic clicks across all three pages
     * by that suffix.
     */
    String APP_READ_DETAIL_RELATED_TOPIC = "app_yueduxiangqing_guanliandezhuanti";
    /**
     * The text-size change and the related-reading click are separate event names on the
     * read-detail page; they differ only after the module part of the value.
     */
    String APP_READ_DETAIL_TEXT_SIZE = "app_yueduxiangqing_tiaozhengzihao";
    String APP_READ_DETAIL_RELATED_READ = "app_yueduxiangqing_xiangguanyuedu";

    /**************************************************************************************
     *登录模块，名称_操作,
     * ***********************************************************************************
     */

    /**
     *登录流程
     */
    String APP_LOGIN_PAGER = "yonghudengluye";

    /**
     *输入手机号
     */
    String APP_LOGIN_WRITE_PHONE = "app_yonghudenglu_tianxieshoujihao";

    /**
     *获取验证码
     */
    String APP_LOGIN_GET_VERIFICATION = "app_yonghudenglu_huoquyanzhengma";

    /**
     *获取语音验证码
     */
    String APP_LOGIN_GET_VOICE_VERIFICATION = "app_yonghudenglu_huoquyuyinyanzhengma";

    /**
     *输入验证码
     */
    String APP_LOGIN_WRITE_VERIFICATION = "app_yonghudenglu_tianxieyanzhengma";

    /**
     *微信登录
     */
    String APP_LOGIN_WE_CHAT = "app_yonghudenglu_weixindenglu";

    /**
     *点击登录
     */
    String APP_LOGIN_CLICK = "app_yonghudenglu_dianjidenglu";


    /**************************************************************************************
     *完善信息页面，名称_操作,
     * ***********************************************************************************
     */

    /**
     *完善信息页面
     */
    String APP_PERFECT_INFO_PAGER = "wanshanxinxiye";

    /**
     *输入邀请码
     */
    String APP_PERFECT_INFO_WRITE_INVITE_CODE = "app_wanshanxinxi_tianxieyaoqingma";
    /**
     *点击确认
     */
    String APP_PERFECT_INFO_CLICK_CONFIRM = "app_wanshanxinxi_dianjiqueren";
    /**
     *选择身份
     */
    String APP_PERFECT_INFO_SELECT_IDENTITY = "app_wanshanxinxi_xuanzeshenfen";


    /**
     * These four events share the perfect-info module prefix with the invite-code and confirm
     * events above. The hospital field's name keeps its lowercase i as written, so every reference
     * must use that exact casing.
     */
    String APP_PERFECT_INFO_SELECT_HOSPiTAL = "app_wanshanxinxi_xuanzeyiyuan";

    String APP_PERFECT_INFO_SELECT_OFFICE = "app_wanshanxinxi_xuanzekeshi";

    String APP_PERFECT_INFO_SELECT_JOB = "app_wanshanxinxi_xuanzezhicheng";

    String APP_PERFECT_INFO_WRITE_NICKNAME = "app_wanshanxinxi_tianxienicheng";


    /**************************************************************************************
     *实名认证页面，名称_操作,
     * ***********************************************************************************
     */

    /**
     *实名认证页面
     */
    String APP_CERTIFICATION_PAGER = "shimingrenzhengye";

    /**
     *填写姓名
     */
    String APP_CERTIFICATION_WRITE_NAME = "app_shimingrenzheng_tianxiexingming";

    /**
     *上传证件
     */
    String APP_CERTIFICATION_UPLOADING_CERTIFICATE = "app_shimingrenzheng_shangchuanzhengjian";


    /**
     *上传自拍
     */
    String APP_CERTIFICATION_UPLOADING_PICTURE = "app_shimingrenzheng_shangchuanzipai";


    /**
     *点击提交认证
     */
    String APP_CERTIFICATION_CLICK_SUBMIT_CERTIFICATION = "app_shimingrenzheng_dianjitijiaorenzheng";

    /**
     *点击直接进入首页
     */
    String APP_CERTIFICATION_INTO_MAIN_PAGER = "app_shimingrenzheng_dianjizhijiejinrushouye";


    /**************************************************************************************
     *评论模块，名称_操作,
     * ***********************************************************************************
     */

    /**
     *点击评论文本框
     */
    String APP_COMMEND_CLICK_EDIT_TEXT = "app_pinglun_dianjiwenbenkuang";

    /**
     *点击提交
     */
    String APP_COMMEND_COMMIT = "app_pinglun_tijiao";

    /**
     *点击语音评论
     */
    String APP_COMMEND_VOICE_COMMEND = "app_pinglun_yuyinpinglun";

    /**
     *点击认证勋章
     */
    String APP_COMMEND_CERTIFICATION_BADGE = "app_pinglun_shiminghuizhang";

    /**
     *点击回复
     */
    String APP_COMMEND_REPLY = "app_pinglun_huifu";

    /**
     *点击语音回复
     */
    String APP_COMMEND_VOICE_REPLY = "app_pinglun_yuyinhuifu";

    /**
     *点击举报
     */
    String APP_COMMEND_REPORT = "app_pinglun_jubao";
    /**
     *点击收藏
     */
    String APP_COMMEND_SHORE = "app_pinglun_shoucang";
    /**
     *点击分享
     */
    String APP_COMMEND_SHARE = "app_pinglun_fenxiang";


    /**************************************************************************************
     *专题详情页面，名称_操作,
     * ***********************************************************************************
     */

    /**
     *专题详情页面
     */
    String APP_SPECIAL_DETAIL_PAGER = "app_zhuantixiangqingye";



    /**
     *文章阅读
     */
    String APP_SPECIAL_DETAIL_READ = "app_zhuantixiangqing_yuedu";
    /**
     *查看更多相关阅读
     */
    String APP_SPECIAL_DETAIL_MORE_READ = "app_zhuantixiangqing_chakangengduoyuedu";

    /**
     *查看课程
     */
    String APP_SPECIAL_DETAIL_COURSE = "app_zhuantixiangqing_kecheng";

    /**
     *分享专题
     */
    String APP_SPECIAL_DETAIL_SHARE = "app_zhuantixiangqing_fenxiang";

    /**
     *订阅专题
     */
    String APP_SPECIAL_DETAIL_ORDER = "app_zhuantixiangqing_dingyue";

    /**************************************************************************************
     *培训详情页，名称_操作,
     * ***********************************************************************************
     */

    String APP_TRAIN_DETAIL_PAGER = "app_peixunxiangqingye";
    /**
     * The training-detail events give each action on that page its own name, from the intro and
     * contents tabs through sign-up, consulting and confirming details to the payment choices. All
     * of them share the training-detail value prefix.
     */
    String APP_TRAIN_DETAIL_INTRODUCE = "app_peixunxiangqing_jieshao";
    String APP_TRAIN_DETAIL_CONTENTS = "app_peixunxiangqing_mulu";
    String APP_TRAIN_DETAIL_COURSE_TIME = "app_peixunxiangqing_keshi";
    String APP_TRAIN_DETAIL_APPLY = "app_peixunxiangqing_lijibaoming";
    String APP_TRAIN_DETAIL_CONSULT = "app_peixunxiangqing_zixun";
    String APP_TRAIN_DETAIL_CONFIRM = "app_peixunxiangqing_querenbaomingxinxi";
    /**
     * Deferring payment and each payment method are separate events, so a funnel can tell a
     * postponed payment apart from each payment channel.
     */
    String APP_TRAIN_DETAIL_WAIT_PAY = "app_peixunxiangqing_shaohouzhifu";
    String APP_TRAIN_DETAIL_ALI_PAY = "app_peixunxiangqing_zhifubaozhifu";
    /**
     * The field name drops DETAIL, but the value still carries the training-detail prefix, so it
     * groups with the events above it.
     */
    String APP_TRAIN_WE_CHART_PAY = "app_peixunxiangqing_weixinzhifu";

    //帖子详情页

    String APP_BBS_DETAIL_PAGER= "app_tiezixiangqingye" ; //帖子详情页

    String APP_BBS_DETAIL_VOICE_COMMEND = "app_tiezixiangqing_yuyindianping"; //语音点评

    String APP_BBS_DETAIL_RELATED_TOPIC  ="app_tiezixiangqing_xiangguanhuati"; //相关话题

    /**
     * The field name has no DETAIL, yet the value keeps the post-detail prefix shared with
     * APP_BBS_DETAIL_PAGER, so it groups with the post-detail events.
     */
    String APP_BBS_REPORT  = "app_tiezixiangqing_jubao"; //举报


//BBA及论坛


    String  APP_TAB_BBS_PAGER = "app_tab_luntan" ;//BBA及论坛

    /**
     * The field names here mix BBA and BBS, but every value starts with the same forum module
     * prefix, so any grouping should go by value, not by field name.
     */
    String APP_TAB_BBA_HOTEL_TOPICAL ="app_luntan_remenhuati"; //热门话题

    String APP_TAB_BBS_SEARCH = "app_luntan_sousuo"; //搜索主页面搜索

    String APP_TAB_BBA_SEND_TOPICAL = "app_luntan_fabiaotiezi"; //发表帖子


//竞品培训


    String APP_TAB_COMPETITIVE = "app_tab_jingpin" ; //竞品培训

    String APP_TAB_COMPETITIVE_SPECIAL = "app_jingpin_zhuanti" ; //竞品培训专题

    /**
     * The value extends APP_TAB_COMPETITIVE_SPECIAL's value with a further suffix. A prefix match
     * on the special event's value therefore also catches this subject-filter event.
     */
    String APP_TAB_COMPETITIVE_SUBJECT = "app_jingpin_zhuanti_xueke" ; //竞品专题 学科筛选

    String APP_TAB_COMPETITIVE_SEARCH = "app_jingpin_sousuo"; //竞品搜素


    /**
     * The tab switch APP_TAB_COMPETITIVE uses the "app_tab_" form like the other tab events. This
     * action and the others inside the tab use the module prefix without "tab".
     */
    String  APP_TAB_COMPETITIVE_TRAIN = "app_jingpin_peixun";//竞品培训


}
