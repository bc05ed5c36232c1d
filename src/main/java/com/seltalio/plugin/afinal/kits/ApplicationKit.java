/*
 * Static helpers shared across the app: a double-press back check, a process-wide list of live
 * activities kept in step by BaseActivity's create and destroy, a list of page names, and wrappers
 * for audio mode, the soft keyboard and the version name. The lists are plain static ArrayLists
 * with no locking. The getters hand out the live lists, so changes made through them affect every
 * caller.
 */
package com.seltalio.plugin.afinal.kits;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seltalio.plugin.afinal.BaseApplication;
import com.seltalio.plugin.afinal.alert.EToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序工具类：用于一些全局信息的获取
 */
public class ApplicationKit {
    private static final String TAG = "ApplicationKit";

    /**
     * Time of the last press that showed the reminder; starts at 0, so the first press always
     * shows it.
     */
    private static long backPressedFirstTime;

    /**
     * 后退事件两次提醒
     */
    public static boolean isBackPressedTwice() {
        long backPressedCurrentTime = System.currentTimeMillis();
        // Example: a press at t=10000 shows the toast and returns false; a press at t=11500
        // returns true. A true result does not reset the time, so further presses within 2000 ms
        // of the toasted one also return true.
        if (backPressedCurrentTime - backPressedFirstTime > 2000) {
            EToast.showToast("再按一次退出");
            backPressedFirstTime = backPressedCurrentTime;
            return false;
        }
        return true;
    }

    /**
     * 全局页面集合集合
     */
    private static List<Activity> screenList = new ArrayList<>();

    /**
     * 页面name集合
     */
    private static List<String> lableList = new ArrayList<>();


    public static List<Activity> getScreenList() {
        return screenList;
    }

    public static List<String> getLableList() {
        return lableList;
    }

    public static void addLableList(String name) {
        try {
            lableList.add(name);
        } catch (Exception e) {
            Log.e("addLableList", e.getMessage());
        }
    }


    public static void addActivity(Activity screen) {
        // 避免重复添加
        if (!screenList.contains(screen)) {
            screenList.add(screen);
        }
    }

    /**
     * 移除集合中的页面
     */
    public static void removeActivity(Activity screen) {
        if (screenList.contains(screen)) {
            screenList.remove(screen);
        }
    }

    public static void finishAllActivities() {

        // Finishes each registered activity, then clears both lists at once instead of waiting for
        // each onDestroy to unregister.
        for (Object object : screenList) {
            if (null != object) {
                if (object instanceof Activity) {
                    ((Activity) object).finish();
                    continue;
                }
                if (object instanceof Fragment) {
                    ((Fragment) object).getActivity().finish();
                }
            }
        }

        screenList.clear();

        lableList.clear();
    }

    public static void finishApplication() {
        // Kills the app's own process outright; no activity lifecycle callbacks run.
        Process.killProcess(Process.myPid());
    }

    /**
     * 结束指定的Activity界面,并在集合中完成清除
     */
    public static void finish(Activity screen) {
        if (screenList.contains(screen)) {
            screenList.remove(screen);
        }
        // Finishes the activity even when it was not in the list.
        screen.finish();
    }

    /**
     * 音频模式设定
     *
     * @param mode 音频模式
     */
    public static void setAudioMode(int mode) {
        // Uses the application context, so it can be called without an activity; nothing happens
        // if the service is unavailable.
        AudioManager am = (AudioManager) BaseApplication.getInstance()
                .getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setMode(mode);
        }
    }

    /**
     * 隐藏系统软键盘
     */
    public static void hideSoftInput(Context activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method reports active, as showSoftInput below shows only then.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开系统软件盘
     */
    public static void showSoftInput(Context activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // SHOW_IMPLICIT marks the request as not made directly by the user.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    public static String getAppVersionName(Context context){
        // Fallback returned when the package info cannot be found.
        String versionName = "1.0.0";

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

}
