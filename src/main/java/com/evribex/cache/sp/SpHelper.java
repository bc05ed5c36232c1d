/*
 * Stores cached app data in its own private SharedPreferences file. Simple flags, numbers and
 * strings are stored directly, and objects such as the user record, start picture, news card and
 * watch history are stored as JSON through JsonUtil. init opens the file and loads MyPreferences,
 * then restores the cached token into HeadItem and the cached user into ManagerApplication, and
 * hands download-record restoration to ThreadUtil. init must run before any other method. As in
 * MyPreferences, one shared Editor serves every write, and each save commits immediately.
 */
package com.evribex.cache.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.evribex.app.ManagerApplication;
import com.evribex.entity.local.DownloadParentBean;
import com.evribex.entity.local.HeadItem;
import com.evribex.entity.local.IndexNewsBean;
import com.evribex.entity.network.GetStartPicResponse;
import com.evribex.entity.network.UserDataEntity;
import com.evribex.app.download.DownLoadManager;
import com.evribex.util.JsonUtil;
import com.evribex.util.ThreadUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc 用来保存简单的数据
 */

public class SpHelper {

    /**
     * Static holder for the "evribex_cache" file; all accessors need init to have run first.
     */
    private static final String TAG = "SpHelper";
    public static SharedPreferences mPreferences;
    public static SharedPreferences.Editor mEditor;

    private static final String SP_FILENAME = "evribex_cache";

    public static void init(Context context) {
        // Must come first, because getToken and readUserInfo, called a few lines below, read
        // through mPreferences.
        mPreferences = context.getSharedPreferences(SP_FILENAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
        // Loads MyPreferences here, so code that calls init does not need to call
        // MyPreferences.load separately.
        MyPreferences.load(context);
        // getToken returns "" when no token was saved, so HeadItem then receives an empty token.
        HeadItem.getInstance().setToken(getToken());   //把缓存的token初始化
        ManagerApplication.getApplication().setUser(readUserInfo()); //初始化用户信息
        // Hands the restore to ThreadUtil.execute instead of running it inline in init.
        ThreadUtil.execute(() -> DownLoadManager.restoreDownloadRecord());
    }

    public static void saveDownloadTaskState(String downloadTask){
        // Stored as a raw string; readDownloadTaskState returns "" until this has been called.
        mEditor.putString(SpConstant.DOWNLOAD_TASK_KEY, downloadTask);
        mEditor.commit();
    }

    public static String readDownloadTaskState() {
        return mPreferences.getString(SpConstant.DOWNLOAD_TASK_KEY, "");
    }

    public static void saveWatchHistory(DownloadParentBean watchHistoryBean) {
        // Read-modify-write of one JSON map keyed by parentId: the whole stored map is parsed,
        // updated and written back. For example, stored {A} plus a bean with parentId B gives {A,
        // B}, and saving another bean for A replaces the old A entry. A null bean writes nothing.
        Map<String, DownloadParentBean> historyMap = null;
        if (watchHistoryBean != null) {
            String jsonStr = mPreferences.getString(SpConstant.WATCH_HISTORY_KEY, "");
            if (!TextUtils.isEmpty(jsonStr)) {
                Type type = new TypeToken<Map<String, DownloadParentBean>>() {
                }.getType();
                historyMap = JsonUtil.json2Object(jsonStr, type);
            }
            // Covers both an empty stored value and a parse that returned null; in the second case
            // the stored value is replaced by a new map holding only this bean.
            if (historyMap == null) {
                historyMap = new HashMap<>();
            }
            historyMap.put(watchHistoryBean.parentId, watchHistoryBean);
            String s = JsonUtil.object2Json(historyMap);
            mEditor.putString(SpConstant.WATCH_HISTORY_KEY, s);
            mEditor.commit();
        }
    }

    /**
     * 获取系列课的子课的观看历史记录
     */
    public static DownloadParentBean readWatchHistory(String parentId) {
        // Stays null when nothing is stored, when the map cannot be parsed, or when no entry
        // matches parentId.
        DownloadParentBean string = null;
        String jsonStr = mPreferences.getString(SpConstant.WATCH_HISTORY_KEY, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            Type type = new TypeToken<Map<String, DownloadParentBean>>() {
            }.getType();
            Map<String, DownloadParentBean> historyMap = JsonUtil.json2Object(jsonStr, type);
            if (historyMap != null) {
                string = historyMap.get(parentId);
            }
        }
        return string;
    }

    public static void saveUserInfo(UserDataEntity bean) {
        if (bean != null) {
            String json = JsonUtil.object2Json(bean);
            mEditor.putString(SpConstant.USER_INFO_KEY, json);
        } else {
            // A null bean is stored as an empty string rather than removing the key;
            // MyPreferences.clearUserLoginInfo uses this path.
            mEditor.putString(SpConstant.USER_INFO_KEY, "");
        }
        mEditor.commit();
    }

    public static UserDataEntity readUserInfo() {
        String userJson = mPreferences.getString(SpConstant.USER_INFO_KEY, "");
        // No empty check here: an unset record passes "" straight to JsonUtil.json2Object.
        return JsonUtil.json2Object(userJson, UserDataEntity.class);
    }

    public static void saveStartPic(GetStartPicResponse entity) {
        if (entity != null) {
            String json = JsonUtil.object2Json(entity);
            mEditor.putString(SpConstant.START_PIC_KEY, json);
        } else {
            mEditor.putString(SpConstant.START_PIC_KEY, "");
        }
        mEditor.commit();
    }

    public static GetStartPicResponse readStartPic() {
        String json = mPreferences.getString(SpConstant.START_PIC_KEY, "");
        return JsonUtil.json2Object(json, GetStartPicResponse.class);
    }

    public static void saveStartPicJson(String json) {
        if (json == null) {
            // A null argument is stored as "", the same value readStartPicJson returns when the
            // key is unset.
            json = "";
        }
        mEditor.putString(SpConstant.START_PIC_JSON_KEY, json);
        mEditor.commit();
    }

    //尽量不要使用这个方法，使用readStartPic + JsonUtil.object2Json
    public static String readStartPicJson() {
        return mPreferences.getString(SpConstant.START_PIC_JSON_KEY, "");
    }

    public static void saveToken(String token) {
        if (token != null) {
            mEditor.putString(SpConstant.TOKEN_KEY, token);
        } else {
            // A null token is stored as "", so getToken returns "" both after a null save and when
            // nothing was saved.
            mEditor.putString(SpConstant.TOKEN_KEY, "");
        }
        mEditor.commit();
    }

    public static String getToken() {
        return mPreferences.getString(SpConstant.TOKEN_KEY, "");
    }

    public static void saveIndexNewsCardInfo(IndexNewsBean entity){
        if (entity != null) {
            String json = JsonUtil.object2Json(entity);
            mEditor.putString(SpConstant.INDEX_NEWS_KEY, json);
        } else {
            mEditor.putString(SpConstant.INDEX_NEWS_KEY, "");
        }
        mEditor.commit();
    }

    public static IndexNewsBean readIndexNewsCardInfo(){
        String string = mPreferences.getString(SpConstant.INDEX_NEWS_KEY, "");
        return JsonUtil.json2Object(string, IndexNewsBean.class);
    }

    public static void saveFloatWindowsHint(boolean isFirstShown) {
        mEditor.putBoolean(SpConstant.FLOATWINDOW_HINT_KEY, isFirstShown);
        mEditor.commit();
    }

    public static boolean readFloatWindowsHint() {
        // The hint flags default to true until a value is saved.
        return mPreferences.getBoolean(SpConstant.FLOATWINDOW_HINT_KEY, true);
    }

    public static void saveBbsEditCache(Map<String, String> cacheMap) {
        mEditor.putString(SpConstant.BBS_EDIT_CACHE, JsonUtil.object2Json(cacheMap));
        mEditor.commit();
    }

    public static Map<String, Object> readBbsEditCache() {
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // The JSON is parsed as Map<String, String> and then cast unchecked to Map<String,
        // Object>; an unset key passes "" to json2Object.
        return (Map<String, Object>) JsonUtil.json2Object(mPreferences.getString(SpConstant.BBS_EDIT_CACHE, ""), type);
    }

    public static void saveWebViewTextSize(int sizePercent) {
        // Values below 1 fall back to 100. For example, saving 0 or -5 stores 100, while saving
        // 125 stores 125.
        mEditor.putInt(SpConstant.WEBVIEW_TEXTSIZE_KEY, sizePercent < 1 ? 100 : sizePercent);
        mEditor.commit();
    }

    public static int readWebViewTextSize() {
        return mPreferences.getInt(SpConstant.WEBVIEW_TEXTSIZE_KEY, 100);
    }

    /**
     * 目前只有125%和150%两种放大字体，直接映射为缩放级别：150%为3，125%为2，其余为1
     */
    public static int readWebViewTextZoom() {
        // An unset size reads as 100 and so maps to zoom 1, as does any unlisted value such as
        // 175.
        int webViewTextSize = mPreferences.getInt(SpConstant.WEBVIEW_TEXTSIZE_KEY, 100);
        return webViewTextSize == 150 ? 3 :
                webViewTextSize == 125 ? 2 : 1;
    }

    public static void saveServerHost(String host) {
        mEditor.putString(SpConstant.SERVER_HOST_KEY, host);
        mEditor.commit();
    }

    public static String readServerHost() {
        // Defaults to null rather than "", so callers must handle a missing host.
        return mPreferences.getString(SpConstant.SERVER_HOST_KEY, null);
    }

    public static void saveBBSEditHint(boolean isFirstShown) {
        mEditor.putBoolean(SpConstant.BBS_EDIT_HINT_KEY, isFirstShown);
        mEditor.commit();
    }

    public static boolean readBBSEditHint() {
        return mPreferences.getBoolean(SpConstant.BBS_EDIT_HINT_KEY, true);
    }

    public static void saveCollegeSubscribeRedDot(boolean isFirstShown) {
        mEditor.putBoolean(SpConstant.RED_DOT_COLLEGE_SUBSCRIBE_KEY, isFirstShown);
        mEditor.commit();
    }

    public static boolean readCollegeSubscribeRedDot() {
        // Defaults to false, unlike the hint flags above, which default to true.
        return mPreferences.getBoolean(SpConstant.RED_DOT_COLLEGE_SUBSCRIBE_KEY, false);
    }

    public static void saveGuidePlayerGesture(boolean isFirstShown) {
        mEditor.putBoolean(SpConstant.GUIDE_PLAYER_GESTURE_KEY, isFirstShown);
        mEditor.commit();
    }

    public static boolean readGuidePlayerGesture() {
        return mPreferences.getBoolean(SpConstant.GUIDE_PLAYER_GESTURE_KEY, true);
    }

    public static void saveIsSign(boolean isSign) {
        mEditor.putBoolean(SpConstant.IS_SIGN, isSign);
        mEditor.commit();
    }

    public static boolean readIsSign() {
        // Returns false until saveIsSign stores a value.
        return mPreferences.getBoolean(SpConstant.IS_SIGN, false);
    }

}
