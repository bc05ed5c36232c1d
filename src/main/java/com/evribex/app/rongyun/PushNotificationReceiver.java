/*
 * Concrete RongCloud receiver whose two click hooks only defer to the empty base versions. It
 * reports every arriving notification as not handled by returning false.
 */
package com.evribex.app.rongyun;

import android.content.Context;

import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云推送通知接收
 */
public class PushNotificationReceiver extends BasePushNotficationReceiver {

    @Override
    public void onPrivateMessage(Context context, String targetId, String title) {
        super.onPrivateMessage(context, targetId, title);
    }

    @Override
    public void onSysMessage(Context context, String targetId, String title) {
        super.onSysMessage(context, targetId, title);
    }


    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
