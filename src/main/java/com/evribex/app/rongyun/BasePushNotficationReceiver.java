/*
 * Base for RongCloud push receivers. It turns a notification click into one of two overridable
 * hooks, chosen by conversation type, and passes each hook the target id and a display title.
 */
package com.evribex.app.rongyun;

import android.content.Context;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public abstract class BasePushNotficationReceiver extends PushMessageReceiver {



    /**
     * Hook for PRIVATE conversation clicks; it is empty here, so subclasses decide what happens.
     */
    public void onPrivateMessage(Context context,String targetId,String title){

    }

    public void onSysMessage(Context context,String targetId,String title){

    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        // Returning false for a null message or an empty target id leaves the click unconsumed by
        // this receiver.
        if (null == pushNotificationMessage){
            return false;
        }
        if(pushNotificationMessage.getTargetId().isEmpty()){
            return false;
        }
        String targetId = pushNotificationMessage.getTargetId();
        String title = "私聊";

        // An empty user name keeps the default title "私聊"; otherwise the sender name becomes the
        // title.
        if(!pushNotificationMessage.getTargetUserName().isEmpty()){
            title = pushNotificationMessage.getTargetUserName();
        }


        switch (pushNotificationMessage.getConversationType()){
            case PRIVATE:
                onPrivateMessage(context,targetId,title);
                break;
            case SYSTEM:
                onSysMessage(context,targetId,title);
                break;
            default:break;
        }
        // True is returned for any message with a target id, even when its conversation type
        // matches neither hook.
        return true;
    }
}
