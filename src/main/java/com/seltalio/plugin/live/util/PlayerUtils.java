/*
 * Static helpers for a player screen: screen size, dp/px conversion, network state checks and
 * clock-style time strings. The network checks share one ConnectivityManager, cached from the
 * first Context passed in. Each check returns false when the Context or the active network is
 * null.
 */
package com.seltalio.plugin.live.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlayerUtils {

    /**
     * One formatter shared by every caller. The pattern gives 24-hour text such as 09:05.
     */
    public static final SimpleDateFormat HHmm = new SimpleDateFormat("HH:mm");

    /**
     * Filled lazily by getConnectivityManager and then reused for any later Context.
     */
    private static ConnectivityManager mConnectivityManager = null;

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm with the default display's current size in pixels. It is read fresh
        // on each call.
        Display m = activity.getWindowManager().getDefaultDisplay();
        m.getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        Display m = activity.getWindowManager().getDefaultDisplay();
        m.getMetrics(dm);
        return dm.heightPixels;
    }

    public static int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        int px = (int) (dpValue * scale + 0.5f);
        return px;
    }

    public static int px2dip(Context mContext, float pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        int dip = (int) ((pxValue / scale) + 0.5f);
        return dip;
    }

    /**
     * 返回当前时间
     *
     * @return
     */
    public static String getCurrentHHmmTime() {
        return (HHmm.format(new Date()));
    }

    private static ConnectivityManager getConnectivityManager(Context mContext) {
        if (mConnectivityManager == null) {
            mConnectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return mConnectivityManager;
    }

    /**
     * Reports whether the active network is available, not whether it is connected.
     */
    public static boolean isNetworkConnected(Context mContext) {
        if (mContext != null) {
            NetworkInfo mNetworkInfo = getConnectivityManager(mContext).getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * True only when the active network is Wi-Fi. While another network is active it returns
     * false.
     */
    public static boolean isWifiConnected(Context mContext) {
        if (mContext != null) {
            NetworkInfo mNetworkInfo = getConnectivityManager(mContext).getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            }
        }
        return false;
    }

    public static boolean isMobileConnected(Context mContext) {
        if (mContext != null) {
            NetworkInfo mNetworkInfo = getConnectivityManager(mContext).getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            }
        }
        return false;
    }

    public static String converLongTimeToStr(long time) {
        // Splits milliseconds into whole hours, remaining minutes and remaining seconds, and drops
        // leftover milliseconds. Example: 3,725,500 ms gives 1 h, 2 min, 5 s.
        long hour = time/(1000*60*60);
        long minute = (time-hour*60*60*1000)/(1000*60);
        long second = (time-hour*60*60*1000-minute*60*1000)/1000;

        String hourStr = null;
        String minuteStr = null;
        String secondStr = null;
        // Values under 10 get a leading zero so each field has at least two digits. Hours can run
        // past two digits; 100 stays "100".
        if(hour<10){
            hourStr = "0"+hour;
        }else{
            hourStr = hour+"";
        }
        if(minute<10){
            minuteStr = "0"+minute;
        }else{
            minuteStr = minute+"";
        }
        if(second<10){
            secondStr = "0"+second;
        }else{
            secondStr = second+"";
        }
        // The hour field appears only when it is non-zero: 3,725,500 ms gives "01:02:05", while
        // 65,000 ms gives "01:05".
        if(hour>0){
            return hourStr+":"+minuteStr+":"+secondStr;
        }else{
            return  minuteStr+":"+secondStr;
        }
    }
}
