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
     * 以 layout 为通知栏样式（其中 push_icon、push_title、push_text 显示图标、标题、内容），登记为第 builderId 号样式
     */
    public static void customPushNotification(Context context, int builderId, int layout, int layoutIcon, int statusBarIcon) {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context, layout,
                R.id.push_icon, R.id.push_title, R.id.push_text);
        builder.layoutIconDrawable = layoutIcon;
        builder.statusBarDrawable = statusBarIcon;
        JPushInterface.setPushNotificationBuilder(builderId, builder);
    }
}
