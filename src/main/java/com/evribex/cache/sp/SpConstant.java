/*
 * Names the keys that SpHelper uses in its own preference file; each constant is a plain string
 * key.
 */
package com.evribex.cache.sp;

public class SpConstant {
    public final static String SP_KEY = "sp_key";
    public final static String USER_INFO_KEY = "user_info_key";
    public final static String TOKEN_KEY = "token_key";
    public final static String START_PIC_KEY = "start_pic_key";
    public final static String START_PIC_JSON_KEY = "start_pic_json_key";
    public final static String DOWNLOAD_TASK_KEY = "download_task_key";
    public final static String WATCH_HISTORY_KEY = "watch_history_key";
    public final static String INDEX_NEWS_KEY = "index_news_key";
    public final static String FLOATWINDOW_HINT_KEY = "float_window_key";
    public final static String BBS_EDIT_CACHE = "bbs_edit_cache";
    public final static String BBS_EDIT_HINT_KEY = "bbs_edit_hint_key";
    /**
     * readServerHost reads this key with a null default, not "".
     */
    public final static String SERVER_HOST_KEY = "server_host_key";
    public final static String WEBVIEW_TEXTSIZE_KEY = "webview_textsize_key";
    public final static String RED_DOT_COLLEGE_SUBSCRIBE_KEY = "red_dot_college_subscribe_key";
    public final static String GUIDE_PLAYER_GESTURE_KEY = "guide_Player_gesture_key";

    /**
     * Stored as a boolean by saveIsSign; readIsSign returns false when it is unset.
     */
    public final static String IS_SIGN = "isSign";

}
