/*
 * Keys under which the app stores values in SharedPreferences; each constant is the lookup key
 * string, not the stored value. In the shown code only DOWNLOAD_TASK_KEY is written, through
 * SpHelper.saveDownloadTaskState. Stored entries are found by the exact string, so changing a
 * value here makes data already saved under the old string unreachable, and two constants with the
 * same string would overwrite each other's entries.
 */
package com.evribex.app.cache.sp;

public class SpConstant {

    public static final String SP_KEY = "sp_key";

    public static final String TOKEN_KEY = "token_key";//token
    public static final String USER_INFO_KEY = "user_info_key";
    public static final String WATCH_HISTORY_KEY = "watch_history_key";    //看过的旧视频id保存key
    public static final String START_PIC_KEY = "start_pic_key";
    public static final String START_PIC_JSON_KEY = "start_pic_json_key";
    public static final String INDEX_NEWS_KEY = "index_news_key";
    public static final String FLOATWINDOW_HINT_KEY = "float_window_key";    // 是否显示显示悬浮窗提示
    public static final String BBS_EDIT_HINT_KEY = "bbs_edit_hint_key";        // 是否显示查看帖子webview的滑动提示
    public static final String WEBVIEW_TEXTSIZE_KEY = "webview_textsize_key"; //查看帖子webview字体设置key
    public static final String DOWNLOAD_TASK_KEY = "download_task_key";            // 下载的任务状态key
    public static final String WATCH_LIVE_TIME = "watch_live_time";        // 当前直播印象的视频id
    public static final String GUIDE_PLAYER_GESTURE_KEY = "guide_Player_gesture_key"; // 视频播放页手势滑动
    public static final String RED_DOT_COLLEGE_SUBSCRIBE_KEY = "red_dot_college_subscribe_key"; // 大学订阅
    public static final String SERVER_HOST_KEY = "server_host_key";        // ipServer
    public static final String BBS_EDIT_CACHE = "bbs_edit_cache";        //保存草稿
    public static final String IS_SIGN = "isSign";            //是否签到
}
