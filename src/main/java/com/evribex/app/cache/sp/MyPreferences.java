/*
 * Wraps one private SharedPreferences file as a static key-value store for login data, guide and
 * red-dot flags, timestamps, notes and counters. load must run once with a Context before any
 * other call, since every method reads the static mPreferences or writes through the single shared
 * mEditor. Each setter puts one value and then calls commit, which writes to disk synchronously
 * and returns when finished. Each getter returns a fixed default when its key is absent.
 * clearUserLoginInfo resets a login-related subset to empty or false through those same setters.
 */
package com.evribex.app.cache.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局唯一，用SharedPreferences来做永久存储
 */

public class MyPreferences {
    @SuppressWarnings("unused")
    private static final String TAG = MyPreferences.class.getSimpleName();
    /**
     * Set only by load; until then it is null and any getter throws a NullPointerException.
     */
    public static SharedPreferences mPreferences;
    /**
     * One editor shared by every setter; each setter commits right after its own put, so no put is
     * left pending between calls.
     */
    public static SharedPreferences.Editor mEditor;
    private static final String FILE_NAME = "evribex_preferences_cache";

    private static final String USER_ID = "USER_ID";
    private static final String LOGIN_ID = "LOGIN_ID"; // 登陆时输入的id
    private static final String LOGIN_PWD = "LOGIN_PWD"; // pwd
    private static final String LAST_UPDATA_TIME = "LAST_UPDATA_TIME";
    private static final String ThirdType = "ThirdType";
    private static final String ThirdCode = "ThirdCode";
    private static final String ThirdToken = "ThirdToken";
    /**
     * The constant's name differs from its key text; what is stored on disk is the text
     * "LastAdsUpdateTime".
     */
    private static final String LastAsaUpdateTime = "LastAdsUpdateTime";
    private static final String AdvUrl = "AdvUrl";

    private static final String LastQuestionUpdataTime = "LastQuestionUpdataTime";
    private static final String MYCHANNELKIP = "MYCHANNELKIP";

    /**
     * The key text is "0", so the Wi-Fi play setting is stored under the literal key "0".
     */
    private static final String isWIFIPlay = "0";
    private static final String upDateTiem = "";
    private static final String CURRENTPOSITION = "CURRENTPOSITION";// 当前popwindow的位置
    private static final String FIRSTSINGLESSON = "FIRSTSINGLESSON";// 是否为加入课程后的第一次课程
    private static final String FIRSTLESSON = "FIRSTLESSON";// 课程指引
    private static final String FIRSTSHARELESSON = "FIRSTSHARELESSON";// 顺着分享课程出来的课程指引
    private static final String FIRSTSIGN = "FIRSTSIGN";// 是否为种子用户
    private static final String FIRSTSINGLIVE = "FIRSTSINGLIVE";// 是否为加入直播后的第一次直播
    private static final String FIRSTLIVE = "FIRSTLIVE";// 直播指引
    private static final String FIRSTSHARELIVE = "FIRSTSHARELIVE";// 顺着分享直播出来的直播指引
    private static final String REDPOINTCOLLEGE = "REDPOINTCOLLEGE";// 是否展示大学树点的新功能提示
    private static final String REDPOINT = "REDPOINT";// 是否展示大学树点的新功能提示
    private static final String MYSUB = "MYSUB";// 是否收藏......(课程页)
    private static final String LAYERTYPE = "layerType";//投票图层
    private static final String NUMBER = "number";//未完成任务
    private static final String MYTASK = "myTask";//我的任务新功能提示

    private static final String ALLSKIP = "ALLSKIP";//跳过已听课程

    private static final String LIVESKIP = "LIVESKIP";//跳过已听直播

    private static final String LESSONSKIP = "LESSONSKIP";//跳过已听课程

    private static final String CHANNELKIP = "CHANNELKIP";//跳过指引我的收藏
    private static final String CHANNELLISTKIP = "CHANNELLISTKIP";//跳过指引频道列表

    private static final String REGID = "regid";// 保存的极光推送的id

    private static final String REMIND = "remind";//更新任务个人页提醒
    private static final String COMMENT = "comment";//更新任务评论提醒
    private static final String MAIL = "mail";//送奖品需要信息

    private static final String INVITECODE = "inviteCode";//好友邀请码

    private static final String RELATEDCOMPANY = "relatedCompany";//是否满足第二个任务条件

    private static final String INDEXMEETREDPOINT = "IndexMeetRedPoint";//是否显示首页医道会信息小红点

    private static final String BBSLOCALNOTES = "BBSLOCALNOTES";//论坛系列
    private static final String LOCALNOTES = "LOCALNOTES";//本地系列

    private static final String ANSWER = "answer";//记录是否答过问卷调查

    private static final String MAILMUST = "mailMust";//设置中可接受陌生人消息开关

    // load
    public static void load(Context context) {
        // MODE_PRIVATE makes the file readable only by this app; calling load again replaces both
        // the preferences and the editor.
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }


    public static String getUserId() {
        return mPreferences.getString(USER_ID, "");
    }

    public static void setUserId(String userId) {
        mEditor.putString(USER_ID, userId);
        // commit blocks the calling thread until the file is written, so setters called on the
        // main thread wait for disk input and output.
        mEditor.commit();
    }

    public static String getLoginId() {
        return mPreferences.getString(LOGIN_ID, "");
    }

    public static void setLoginId(String loginId) {
        mEditor.putString(LOGIN_ID, loginId);
        mEditor.commit();
    }

    public static String getLoginPwd() {
        return mPreferences.getString(LOGIN_PWD, "");
    }

    public static void setLoginPwd(String loginPwd) {
        mEditor.putString(LOGIN_PWD, loginPwd);
        mEditor.commit();
    }

    /**
     * Each call below commits on its own, so this makes thirteen writes in a row. LOGIN_ID,
     * LOCALNOTES, the timestamps and the guide and skip flags are left as they are.
     */
    public static void clearUserLoginInfo() {
        setLoginPwd("");
        setThirdType("");
        setAdvUrl("");
        setThirdCode("");
        setThirdToken("");
        setUserId("");
        setInviteCode("");
        setRemend(false);
        setComment(false);
        setRelatedCompany(false);
        setIndexMeetRedPoint(false);
        setAnswer("");
        setBBSLocalnotes("");
    }


    public static long getLastUpdateTime() {
        // Returns 0 when nothing has been stored yet.
        return mPreferences.getLong(LAST_UPDATA_TIME, 0);
    }

    public static void setLastUpdateTime(long time) {
        mEditor.putLong(LAST_UPDATA_TIME, time);
        mEditor.commit();
    }

    /**
     * 设置第三方登录type
     */
    public static void setThirdType(String thirdType) {
        mEditor.putString(ThirdType, thirdType);
        mEditor.commit();
    }

    /**
     * 获取第三方登录type
     */
    public static String getThirdType() {
        return mPreferences.getString(ThirdType, "");
    }

    /**
     * 设置第三方登录code
     */
    public static void setThirdCode(String thirdCode) {
        mEditor.putString(ThirdCode, thirdCode);
        mEditor.commit();
    }

    /**
     * 获取第三方登录code
     */
    public static String getThirdCode() {
        return mPreferences.getString(ThirdCode, "");
    }


    /**
     * 设置第三方登录token
     */
    public static void setThirdToken(String thirdToken) {
        mEditor.putString(ThirdToken, thirdToken);
        mEditor.commit();
    }

    /**
     * 获取第三方登录token
     */
    public static String getThirdToken() {
        return mPreferences.getString(ThirdToken, "");
    }

    /**
     * 记录广告页最后一次更新时间
     */
    public static void setAdsLastUpdateTime(long time) {
        // Stored under the key text "LastAdsUpdateTime", which getAdsLastUpdateTime reads back.
        mEditor.putLong(LastAsaUpdateTime, time);
        mEditor.commit();
    }

    /**
     * 获取广告页最后一次更新时间
     */
    public static long getAdsLastUpdateTime() {
        return mPreferences.getLong(LastAsaUpdateTime, 0);
    }

    /**
     * 设置广告页鏈接地址
     */
    public static void setAdvUrl(String url) {
        mEditor.putString(AdvUrl, url);
        mEditor.commit();
    }

    /**
     * 获取广告页鏈接地址
     */
    public static String getAdvUrl() {
        return mPreferences.getString(AdvUrl, "");
    }

    /**
     * Returns 0 until a time has been saved.
     */
    public static long getLastQuestionUpdataTime() {
        return mPreferences.getLong(LastQuestionUpdataTime, 0);
    }

    public static void setLastQuestionUpdataTime(long time) {
        mEditor.putLong(LastQuestionUpdataTime, time);
        mEditor.commit();
    }

    public static void setIsWIFIPlay(String isWIFI) {
        mEditor.putString(isWIFIPlay, isWIFI);
        mEditor.commit();
    }

    public static String getIsWIFIPlay() {
        // Returns an empty string until the setting has been saved once.
        return mPreferences.getString(isWIFIPlay, "");
    }

    public static void setUpDateTiem(String time) {
        mEditor.putString(upDateTiem, time);
        mEditor.commit();
    }

    public static String getUpDateTiem() {
        return mPreferences.getString(upDateTiem, "");
    }

    /**
     * note:我的课程界面显示第一个课程的无课程title and button
     *
     * @param firstStart
     */
    public static void setFirstStartLesson(boolean firstStart) {
        // Uses a literal key instead of a constant, so getFirstStartLesson must spell
        // "first_start_lesson" exactly the same way.
        mEditor.putBoolean("first_start_lesson", firstStart);
        mEditor.commit();
    }

    /**
     * 获取是否为第一次进入我的课程界面
     */
    public static boolean getFirstStartLesson() {
        // Defaults to true, so the first-time state lasts until false is saved.
        return mPreferences.getBoolean("first_start_lesson", true);
    }

    /**
     * 保存regid(保存极光推送id)
     *
     * @param id
     */
    public static void setregId(String id) {
        mEditor.putString(REGID, id);
        mEditor.commit();
    }

    /**
     * 获取regid(获取极光推送的id)
     */
    public static String getregid() {
        return mPreferences.getString(REGID, "");
    }

    /**
     * The caller picks the key, and it shares the file's key space with the constants above; a
     * name equal to one of them overwrites that entry.
     */
    public static void setPostion(String name, String vlue) {
        mEditor.putString(name, vlue);
        mEditor.commit();
    }

    public static String getPostion(String name) {
        // An unknown name gives an empty string rather than null.
        return mPreferences.getString(name, "");
    }

    /**
     * 设置是否可以跳过已听课程
     */
    public static void setAllskip(boolean skip) {
        mEditor.putBoolean(ALLSKIP, skip);
        mEditor.commit();
    }

    public static boolean getAllskip() {
        // The skip flags all default to true when they have never been set.
        return mPreferences.getBoolean(ALLSKIP, true);
    }

    /**
     * 设置是否可以跳过已听直播
     */
    public static void setLiveskip(boolean skip) {
        mEditor.putBoolean(LIVESKIP, skip);
        mEditor.commit();
    }

    public static boolean getLiveskip() {
        return mPreferences.getBoolean(LIVESKIP, true);
    }

    /**
     * 设置是否可以跳过课程选择界面
     */
    public static void setLessonskip(boolean skip) {
        mEditor.putBoolean(LESSONSKIP, skip);
        mEditor.commit();
    }

    public static boolean getLessonskip() {
        return mPreferences.getBoolean(LESSONSKIP, true);
    }

    /**
     * 设置是否可以跳过published消息
     */
    public static void setChannelskip(boolean skip) {
        mEditor.putBoolean(CHANNELKIP, skip);
        mEditor.commit();
    }

    /**
     * Reads CHANNELKIP, the key written by setChannelskip, even though the getter's name is
     * spelled differently.
     */
    public static boolean getChallelskip() {
        return mPreferences.getBoolean(CHANNELKIP, true);
    }

    /**
     * 设置是否可以跳过publishedlist消息
     */
    public static void setChannellistskip(boolean skip) {
        mEditor.putBoolean(CHANNELLISTKIP, skip);
        mEditor.commit();
    }

    /**
     * Reads CHANNELLISTKIP, written by setChannellistskip.
     */
    public static boolean getChallellistskip() {
        return mPreferences.getBoolean(CHANNELLISTKIP, true);
    }

    /**
     * 设置是否可以跳过published消息
     */
    public static void setmyChannelskip(boolean skip) {
        mEditor.putBoolean(MYCHANNELKIP, skip);
        mEditor.commit();
    }

    /**
     * Reads MYCHANNELKIP, written by setmyChannelskip, even though its name suggests the channel
     * list.
     */
    public static boolean getmyChallellistskip() {
        return mPreferences.getBoolean(MYCHANNELKIP, true);
    }

    /**
     * 暂存笔记
     */
    public static void setLocalnotes(String notes) {
        // Stored under LOCALNOTES; clearUserLoginInfo does not clear it, unlike BBSLOCALNOTES.
        mEditor.putString(LOCALNOTES, notes);
        mEditor.commit();
    }

    public static String getBBSLocalnotes() {
        return mPreferences.getString(BBSLOCALNOTES, "");
    }

    public static void setBBSLocalnotes(String notes) {
        // clearUserLoginInfo resets this entry to an empty string.
        mEditor.putString(BBSLOCALNOTES, notes);
        mEditor.commit();
    }

    public static String getLocalnotes() {
        return mPreferences.getString(LOCALNOTES, "");
    }

    /**
     * 设置并获取是否为加入课程后的第一次课程
     */

    public static void setSingLesson(boolean first) {
        mEditor.putBoolean(FIRSTSINGLESSON, first);
        mEditor.commit();
    }

    public static boolean getSingLesson() {
        // The guide flags from here to getShareLive default to true until false is saved.
        return mPreferences.getBoolean(FIRSTSINGLESSON, true);
    }

    /**
     * 设置并获取课程指引
     */

    public static void setLesson(boolean first) {
        mEditor.putBoolean(FIRSTLESSON, first);
        mEditor.commit();
    }

    public static boolean getLesson() {
        return mPreferences.getBoolean(FIRSTLESSON, true);
    }

    /**
     * 设置并获取分享过来展示的课程指引
     */
    public static void setShareLesson(boolean first) {
        mEditor.putBoolean(FIRSTSHARELESSON, first);
        mEditor.commit();
    }

    public static boolean getShareLesson() {
        return mPreferences.getBoolean(FIRSTSHARELESSON, true);
    }

    /**
     * 设置并获取是否为种子用户
     */

    public static void setFirstsign(boolean first) {
        mEditor.putBoolean(FIRSTSIGN, first);
        mEditor.commit();
    }

    public static boolean getFirstsign() {
        return mPreferences.getBoolean(FIRSTSIGN, true);
    }

    /**
     * 设置并获取是否为加入直播后的第一次直播
     */
    public static void setSingLive(boolean first) {
        mEditor.putBoolean(FIRSTSINGLIVE, first);
        mEditor.commit();
    }

    public static boolean getSingLive() {
        return mPreferences.getBoolean(FIRSTSINGLIVE, true);
    }

    /**
     * 设置并获取直播指引
     */
    public static void setLive(boolean first) {
        mEditor.putBoolean(FIRSTLIVE, first);
        mEditor.commit();
    }

    public static boolean getLive() {
        return mPreferences.getBoolean(FIRSTLIVE, true);
    }

    /**
     * 设置并获取分享出来展示的直播指引
     */
    public static void setShareLive(boolean first) {
        mEditor.putBoolean(FIRSTSHARELIVE, first);
        mEditor.commit();
    }

    public static boolean getShareLive() {
        return mPreferences.getBoolean(FIRSTSHARELIVE, true);
    }

    /**
     * 设置并获取大学树新功能小红点
     */
    public static void setRedPointCollege(boolean first) {
        mEditor.putBoolean(REDPOINTCOLLEGE, first);
        mEditor.commit();
    }

    public static boolean getRedPointCollege() {
        // The red-dot and tip flags default to false, unlike the guide flags above, which default
        // to true.
        return mPreferences.getBoolean(REDPOINTCOLLEGE, false);
    }

    public static void setRedPoint(boolean first) {
        mEditor.putBoolean(REDPOINT, first);
        mEditor.commit();
    }

    public static boolean getRedPoint() {
        return mPreferences.getBoolean(REDPOINT, false);
    }

    /**
     * 设置并获取是否收藏课程/直播的提示
     */
    public static void setMysub(boolean sub) {
        mEditor.putBoolean(MYSUB, sub);
        mEditor.commit();
    }

    public static boolean getMysub() {
        return mPreferences.getBoolean(MYSUB, false);
    }

    /**
     * 设置投票身份
     */
    public static void setLayertype(String type) {
        mEditor.putString(LAYERTYPE, type);
        mEditor.commit();
    }

    public static String getLayertype() {
        return mPreferences.getString(LAYERTYPE, "");
    }

    /**
     * 设置未完成任务数量
     */
    public static void setNumber(int nub) {
        // Stored as an int; getNumber returns 0 while unset.
        mEditor.putInt(NUMBER, nub);
        mEditor.commit();
    }

    public static int getNumber() {
        return mPreferences.getInt(NUMBER, 0);
    }

    /**
     * 设置我的任务新功能指引
     */
    public static void setMytask(boolean skip) {
        mEditor.putBoolean(MYTASK, skip);
        mEditor.commit();
    }

    public static boolean getMytask() {
        return mPreferences.getBoolean(MYTASK, false);
    }

    /**
     * 是否提醒更新
     */
    public static void setRemend(boolean iscomplete) {
        // clearUserLoginInfo resets this to false, as it does the comment, related-company and
        // home red-dot flags.
        mEditor.putBoolean(REMIND, iscomplete);
        mEditor.commit();
    }

    public static boolean getRemend() {
        return mPreferences.getBoolean(REMIND, false);
    }

    /**
     * 是否提评论更新
     */
    public static void setComment(boolean iscomplete) {
        mEditor.putBoolean(COMMENT, iscomplete);
        mEditor.commit();
    }

    public static boolean getComment() {
        return mPreferences.getBoolean(COMMENT, false);
    }

    /**
     * 是否保存邮箱更新
     */
    public static void setMail(boolean iscomplete) {
        // Not touched by clearUserLoginInfo, so it survives a logout reset.
        mEditor.putBoolean(MAIL, iscomplete);
        mEditor.commit();
    }

    public static boolean getMail() {
        return mPreferences.getBoolean(MAIL, false);
    }

    /**
     * 保存当前邀请码
     *
     * @param invite
     */
    public static void setInviteCode(String invite) {
        // clearUserLoginInfo sets this to an empty string.
        mEditor.putString(INVITECODE, invite);
        mEditor.commit();
    }

    public static String getInviteCode() {
        return mPreferences.getString(INVITECODE, "");
    }

    /**
     * 是否满足第二个任务条件
     *
     * @param skip
     */
    public static void setRelatedCompany(boolean skip) {
        // clearUserLoginInfo resets this to false.
        mEditor.putBoolean(RELATEDCOMPANY, skip);
        mEditor.commit();
    }

    public static boolean getRelatedCompany() {
        return mPreferences.getBoolean(RELATEDCOMPANY, false);
    }

    /**
     * 首页医道会资讯小红点
     *
     * @param show
     */
    public static void setIndexMeetRedPoint(boolean show) {
        // clearUserLoginInfo resets this to false, so the red dot stays hidden until it is set
        // again.
        mEditor.putBoolean(INDEXMEETREDPOINT, show);
        mEditor.commit();
    }

    public static boolean getIndexMeetRedPoint() {
        return mPreferences.getBoolean(INDEXMEETREDPOINT, false);
    }

    public static String getAnswer() {
        return mPreferences.getString(ANSWER, "");
    }

    /**
     * clearUserLoginInfo resets this to an empty string.
     */
    public static void setAnswer(String answers) {
        mEditor.putString(ANSWER, answers);
        mEditor.commit();
    }

    /**
     * 设置中可接受陌生人消息开关
     */
    public static void setMailMust(boolean show) {
        mEditor.putBoolean(MAILMUST, show);
        mEditor.commit();
    }

    public static boolean getMailMust() {
        // Defaults to true when it has never been set, and clearUserLoginInfo does not reset it.
        return mPreferences.getBoolean(MAILMUST, true);
    }

    /**
     * 保存当前pop的位置
     *
     * @param position
     */
    public static void setCurrentPosition(int position) {
        // Kept as an int under CURRENTPOSITION, separate from setPostion, which stores strings
        // under keys the caller chooses.
        mEditor.putInt(CURRENTPOSITION, position);
        mEditor.commit();
    }


    public static int getCurrentPosition() {
        // Returns 0 when no position has been saved.
        return mPreferences.getInt(CURRENTPOSITION, 0);
    }
}
