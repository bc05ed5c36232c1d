/*
 * Keeps per-install flags, login fields, timestamps and counters in a private SharedPreferences
 * file reached through public static fields. load opens the file and caches one Editor that every
 * setter reuses. Each setter puts one value and commits at once, and each getter reads straight
 * from the file with a fixed default. The FIRST... flags, the skip flags, first_start_lesson and
 * mailMust default to true, and the other boolean flags default to false. Strings default to "",
 * and times and counters to 0. clearUserLoginInfo resets the account-related keys here and also
 * clears the user record kept by SpHelper.
 */
package com.evribex.cache.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static holder for app-wide flags and login data kept in the "evribex_preferences_cache" file;
 * every accessor uses the static fields, so load must run before any of them or they throw
 * NullPointerException.
 */
public class MyPreferences {
    private static final String TAG = "MyPreferences";
    //用来保证下次打开App的时候还是保存的登陆过的用户信息
    public static SharedPreferences mPreferences;
    /**
     * One Editor is shared by all setters for the life of the process; each setter commits right
     * after its put, so no pending edit is left behind for a later setter to write.
     */
    public static SharedPreferences.Editor mEditor;

    private static final String FILE_NAME = "evribex_preferences_cache";
    private static final String USER_ID = "USER_ID";
    private static final String LOGIN_ID = "LOGIN_ID";
    private static final String LOGIN_PWD = "LOGIN_PWD";
    /**
     * setIsWIFIPlay's parameter has the same name as this constant, so that method writes
     * MyPreferences.isWIFIPlay to reach the key rather than the argument.
     */
    private static final String isWIFIPlay = "0";

    private static final String upDateTiem = "";

    private static final String LAST_UPDATA_TIME = "LAST_UPDATA_TIME";
    private static final String ThirdToken = "ThirdToken";
    private static final String ThirdCode = "ThirdCode";
    private static final String ThirdType = "ThirdType";

    private static final String AdvUrl = "AdvUrl";
    private static final String LastAsaUpdateTime = "LastAdsUpdateTime";

    private static final String LastQuestionUpdataTime="LastQuestionUpdataTime";


    //核心代码，进行初始化
    public static void load(Context context) {
        // MODE_PRIVATE keeps the file to this app; calling load again reassigns both static
        // fields, and setters then use the new Editor.
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public static String getUserId() {
        return mPreferences.getString(USER_ID, "");
    }

    public static void setUserId(String userId) {
        mEditor.putString(USER_ID, userId);
        // commit writes synchronously on the calling thread and returns a success flag; here, as
        // in every setter, that flag is discarded.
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
     * Each call below commits on its own, so the keys are written one after another rather than in
     * one batch. LOGIN_ID, the first-time flags, the skip flags, LOCALNOTES, mail, mailMust and
     * the counters are not touched and keep their values.
     */
    public static void clearUserLoginInfo() {
        setLoginPwd("");
        setThirdType("");
        setAdvUrl("");
        setThirdCode("");
        setThirdToken("");
        setUserId("");
        setInviteCode("");

        // These flags go back to false, the same value their getters return when the key is unset,
        // so a cleared flag reads the same as one never set.
        setRemend(false);
        setComment(false);
        setRelatedCompany(false);
        setIndexMeetRedPoint(false);
        setAnswer("");
        setBBSLocalnotes("");

        // Clears the serialized user record in SpHelper's own file by storing an empty string;
        // SpHelper.init must have run first, or its Editor is null.
        SpHelper.saveUserInfo(null);

    }

    public static long getLastUpdateTime() {
        // Returns 0 until setLastUpdateTime has stored a value, so callers can treat 0 as "never
        // updated".
        return mPreferences.getLong(LAST_UPDATA_TIME, 0);
    }

    public static void setLastUpdateTime(long millis) {
        mEditor.putLong(LAST_UPDATA_TIME, millis);
        mEditor.commit();
    }

    public static void setThirdType(String type) {
        mEditor.putString(ThirdType, type);
        mEditor.commit();
    }

    public static String getThirdType() {
        return mPreferences.getString(ThirdType, "");
    }

    public static void setThirdCode(String code) {
        mEditor.putString(ThirdCode, code);
        mEditor.commit();
    }

    public static String getThirdCode() {
        return mPreferences.getString(ThirdCode, "");
    }


    public static void setThirdToken(String token) {
        mEditor.putString(ThirdToken, token);
        mEditor.commit();
    }

    public static String getThirdToken() {
        return mPreferences.getString(ThirdToken, "");
    }

    public static void setAdsLastUpdateTime(long lastTime) {
        mEditor.putLong(LastAsaUpdateTime, lastTime);
        mEditor.commit();
    }

    public static long getAdsLastUpdateTime() {
        // Stored under the key "LastAdsUpdateTime", which is the value of the LastAsaUpdateTime
        // constant; 0 when unset.
        return mPreferences.getLong(LastAsaUpdateTime, 0);
    }

    public static void setAdvUrl(String url) {
        mEditor.putString(AdvUrl, url);
        mEditor.commit();
    }

    public static String getAdvUrl() {
        return mPreferences.getString(AdvUrl, "");
    }




    public static long getLastQuestionUpdataTime() {
        return mPreferences.getLong(LastQuestionUpdataTime, 0);
    }

    public static void setLastQuestionUpdataTime(long lastTime) {
        mEditor.putLong(LastQuestionUpdataTime, lastTime);
        mEditor.commit();
    }
    public static void setIsWIFIPlay(String isWIFIPlay) {
        mEditor.putString(MyPreferences.isWIFIPlay, isWIFIPlay);
        mEditor.commit();
    }

    public static String getIsWIFIPlay() {
        return mPreferences.getString(MyPreferences.isWIFIPlay, "");
    }

    public static void setUpDateTiem(String time) {
        mEditor.putString(upDateTiem, time);
        mEditor.commit();
    }

    public static String getUpDateTiem() {
        return mPreferences.getString(upDateTiem, "");
    }

    private static final String FIRSTLESSON = "FIRSTLESSON";
    private static final String FIRSTSHARELESSON = "FIRSTSHARELESSON";
    private static final String FIRSTSIGN = "FIRSTSIGN";
    private static final String FIRSTLIVE = "FIRSTLIVE";
    private static final String FIRSTSINGLESSON = "FIRSTSINGLESSON";
    private static final String FIRSTSINGLIVE = "FIRSTSINGLIVE";
    private static final String FIRSTSHARELIVE = "FIRSTSHARELIVE";
    private static final String REDPOINT = "REDPOINT";
    private static final String REDPOINTCOLLEGE = "REDPOINTCOLLEGE";

    private static final String MYSUB = "MYSUB";
    private static final String LAYERTYPE = "layerType";
    private static final String NUMBER = "number";
    private static final String MYTASK = "myTask";
    private static final String REMIND = "remind";
    private static final String COMMENT = "comment";
    private static final String MAIL = "mail";
    private static final String RELATEDCOMPANY="relatedCompany";

    private static final String INDEXMEETREDPOINT="IndexMeetRedPoint";

    private static final String INVITECODE = "inviteCode";

    public static void setFirstStartLesson(boolean isfirst) {
        // Uses an inline key rather than one of the constants above; a missing entry reads as true
        // until false is saved.
        mEditor.putBoolean("first_start_lesson", isfirst);
        mEditor.commit();
    }

    public static boolean getFirstStartLesson() {
        return mPreferences.getBoolean("first_start_lesson", true);
    }

    private static final String REGID = "regid";

    public static void setregId(String regid) {
        mEditor.putString(REGID, regid);
        mEditor.commit();
    }

    public static String getregid() {
        return mPreferences.getString(REGID, "");
    }

    private static final String CHANNELKIP = "CHANNELKIP";

    private static final String CHANNELLISTKIP = "CHANNELLISTKIP";

    private static final String MYCHANNELKIP = "MYCHANNELKIP";

    private static final String ANSWER = "answer";

    /**
     * The key is whatever string the caller passes, and it lives in the same file as the fixed
     * keys. For example, a way of "USER_ID" reads and writes the same entry as getUserId and
     * setUserId.
     */
    public static void setPostion(String way, String position) {
        mEditor.putString(way, position);
        mEditor.commit();
    }

    public static String getPostion(String way) {
        return mPreferences.getString(way, "");
    }

    private static final String ALLSKIP = "ALLSKIP";

    public static void setAllskip(boolean issjkip) {
        mEditor.putBoolean(ALLSKIP, issjkip);
        mEditor.commit();
    }

    public static boolean getAllskip() {
        // All skip flags in this class default to true, so a flag never saved reads as set.
        return mPreferences.getBoolean(ALLSKIP, true);
    }

    private static final String LIVESKIP = "LIVESKIP";

    public static void setLiveskip(boolean issjkip) {
        mEditor.putBoolean(LIVESKIP, issjkip);
        mEditor.commit();
    }

    public static boolean getLiveskip() {
        return mPreferences.getBoolean(LIVESKIP, true);
    }


    private static final String LESSONSKIP = "LESSONSKIP";

    public static void setLessonskip(boolean isskip) {
        mEditor.putBoolean(LESSONSKIP, isskip);
        mEditor.commit();
    }

    public static boolean getLessonskip() {
        return mPreferences.getBoolean(LESSONSKIP, true);
    }

    public static void setChannelskip(boolean isskip) {
        mEditor.putBoolean(CHANNELKIP, isskip);
        mEditor.commit();
    }

    /**
     * Pairs with setChannelskip: both use the CHANNELKIP key.
     */
    public static boolean getChallelskip() {
        return mPreferences.getBoolean(CHANNELKIP, true);
    }

    public static void setChannellistskip(boolean isskip) {
        mEditor.putBoolean(CHANNELLISTKIP, isskip);
        mEditor.commit();
    }

    /**
     * Pairs with setChannellistskip through the CHANNELLISTKIP key.
     */
    public static boolean getChallellistskip() {
        return mPreferences.getBoolean(CHANNELLISTKIP, true);
    }

    public static void setmyChannelskip(boolean isskip) {
        mEditor.putBoolean(MYCHANNELKIP, isskip);
        mEditor.commit();
    }

    /**
     * Reads the MYCHANNELKIP key that setmyChannelskip writes.
     */
    public static boolean getmyChallellistskip() {
        return mPreferences.getBoolean(MYCHANNELKIP, true);
    }

    private static final String LOCALNOTES = "LOCALNOTES";

    public static void setLocalnotes(String setLocalnotes) {
        mEditor.putString(LOCALNOTES, setLocalnotes);
        mEditor.commit();
    }

    private static final String BBSLOCALNOTES = "BBSLOCALNOTES";

    public static String getBBSLocalnotes() {
        // BBSLOCALNOTES is separate from LOCALNOTES; only this entry is reset by
        // clearUserLoginInfo.
        return mPreferences.getString(BBSLOCALNOTES, "");
    }

    public static void setBBSLocalnotes(String setLocalnotes) {
        mEditor.putString(BBSLOCALNOTES, setLocalnotes);
        mEditor.commit();
    }

    /**
     * Counterpart of setLocalnotes; returns "" when nothing has been saved.
     */
    public static String getLocalnotes() {
        return mPreferences.getString(LOCALNOTES, "");
    }

    public static void setSingLesson(boolean singLesson) {
        mEditor.putBoolean(FIRSTSINGLESSON, singLesson);
        mEditor.commit();
    }

    public static boolean getSingLesson() {
        // Each FIRST... flag defaults to true, so it reads true until false is saved for that key.
        return mPreferences.getBoolean(FIRSTSINGLESSON, true);
    }


    public static void setLesson(boolean singLesson) {
        mEditor.putBoolean(FIRSTLESSON, singLesson);
        mEditor.commit();
    }

    public static boolean getLesson() {
        return mPreferences.getBoolean(FIRSTLESSON, true);
    }

    public static void setShareLesson(boolean sharesson) {
        mEditor.putBoolean(FIRSTSHARELESSON, sharesson);
        mEditor.commit();
    }

    public static boolean getShareLesson() {
        return mPreferences.getBoolean(FIRSTSHARELESSON, true);
    }


    public static void setFirstsign(boolean firstsign) {
        mEditor.putBoolean(FIRSTSIGN, firstsign);
        mEditor.commit();
    }

    public static boolean getFirstsign() {
        return mPreferences.getBoolean(FIRSTSIGN, true);
    }


    public static void setSingLive(boolean singLive) {
        mEditor.putBoolean(FIRSTSINGLIVE, singLive);
        mEditor.commit();
    }

    public static boolean getSingLive() {
        return mPreferences.getBoolean(FIRSTSINGLIVE, true);
    }

    public static void setLive(boolean Live) {
        mEditor.putBoolean(FIRSTLIVE, Live);
        mEditor.commit();
    }

    public static boolean getLive() {
        return mPreferences.getBoolean(FIRSTLIVE, true);
    }


    public static void setShareLive(boolean sharesson) {
        mEditor.putBoolean(FIRSTSHARELIVE, sharesson);
        mEditor.commit();
    }

    public static boolean getShareLive() {
        return mPreferences.getBoolean(FIRSTSHARELIVE, true);
    }


    public static void setRedPointCollege(boolean isred) {
        mEditor.putBoolean(REDPOINTCOLLEGE, isred);
        mEditor.commit();
    }

    public static boolean getRedPointCollege() {
        // Red-point flags default to false, unlike the first-time flags above.
        return mPreferences.getBoolean(REDPOINTCOLLEGE, false);
    }

    public static void setRedPoint(boolean isred) {
        mEditor.putBoolean(REDPOINT, isred);
        mEditor.commit();
    }

    public static boolean getRedPoint() {
        return mPreferences.getBoolean(REDPOINT, false);
    }


    public static void setMysub(boolean mysub) {
        mEditor.putBoolean(MYSUB, mysub);
        mEditor.commit();
    }

    public static boolean getMysub() {
        return mPreferences.getBoolean(MYSUB, false);
    }

    public static void setLayertype(String layertype) {
        mEditor.putString(LAYERTYPE, layertype);
        mEditor.commit();
    }

    public static String getLayertype() {
        return mPreferences.getString(LAYERTYPE, "");
    }

    public static void setNumber(int num) {
        mEditor.putInt(NUMBER, num);
        mEditor.commit();
    }

    public static int getNumber() {
        // Stored as an int under the key "number"; returns 0 when unset.
        return mPreferences.getInt(NUMBER, 0);
    }

    public static void setMytask(boolean mytask) {
        mEditor.putBoolean(MYTASK, mytask);
        mEditor.commit();
    }

    public static boolean getMytask() {
        return mPreferences.getBoolean(MYTASK, false);
    }

    public static void setRemend(boolean remend) {
        mEditor.putBoolean(REMIND, remend);
        mEditor.commit();
    }

    public static boolean getRemend() {
        return mPreferences.getBoolean(REMIND, false);
    }

    public static void setComment(boolean comment) {
        mEditor.putBoolean(COMMENT, comment);
        mEditor.commit();
    }

    public static boolean getComment() {
        return mPreferences.getBoolean(COMMENT, false);
    }


    public static void setMail(boolean mail) {
        mEditor.putBoolean(MAIL, mail);
        mEditor.commit();
    }

    public static boolean getMail() {
        return mPreferences.getBoolean(MAIL, false);
    }

    public static void setInviteCode(String code){
        mEditor.putString(INVITECODE,code);
        mEditor.commit();
    }

    public static String getInviteCode(){
        return mPreferences.getString(INVITECODE,"");
    }

    public static void setRelatedCompany(boolean relatedCompany){
        mEditor.putBoolean(RELATEDCOMPANY, relatedCompany);
        mEditor.commit();
    }
    public static boolean getRelatedCompany(){
        return mPreferences.getBoolean(RELATEDCOMPANY, false);
    }

    public static void setIndexMeetRedPoint(boolean indexMeetRedPoint){
        mEditor.putBoolean(INDEXMEETREDPOINT, indexMeetRedPoint);
        mEditor.commit();
    }

    public static boolean getIndexMeetRedPoint(){
        return mPreferences.getBoolean(INDEXMEETREDPOINT, false);
    }

    public static String getAnswer() {
        return mPreferences.getString(ANSWER, "");
    }

    public static void setAnswer(String answer) {
        mEditor.putString(ANSWER, answer);
        mEditor.commit();
    }

    private static final String MAILMUST = "mailMust";

    public static void setMailMust(boolean mailMust) {
        mEditor.putBoolean(MAILMUST, mailMust);
        mEditor.commit();
    }

    public static boolean getMailMust() {
        // Defaults to true, while getMail reads the separate "mail" key, which defaults to false.
        return mPreferences.getBoolean(MAILMUST, true);
    }

    private static final String CURRENTPOSITION = "CURRENTPOSITION";

    /**
     * The parameter named remend holds the position value; getCurrentPosition returns 0 until one
     * is saved.
     */
    public static void setCurrentPosition(int remend) {
        mEditor.putInt(CURRENTPOSITION, remend);
        mEditor.commit();
    }

    public static int getCurrentPosition() {
        return mPreferences.getInt(CURRENTPOSITION, 0);
    }

}
