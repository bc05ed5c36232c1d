/*
 * Registers a custom JPush notification style. The builder fills the layout's icon, title and text
 * views, showing layoutIcon inside the layout and statusBarIcon in the status bar.
 */
package com.evribex.app.receiver;

import android.content.Context;

import com.evribex.app.R;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送自定义通知栏样式
 */
public class PushNotificationBuilderUtil {

    /**
     * 以 layout 为通知栏样式（其中 icon、title、text 显示图标、标题、内容），登记为第 builderId 号样式
     */
    public static void customPushNotification(Context context, int builderId, int layout, int layoutIcon, int statusBarIcon) {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context, layout,
                R.id.icon, R.id.title, R.id.text);
        builder.layoutIconDrawable = layoutIcon;
        builder.statusBarDrawable = statusBarIcon;
        JPushInterface.setPushNotificationBuilder(builderId, builder);
    }
}
