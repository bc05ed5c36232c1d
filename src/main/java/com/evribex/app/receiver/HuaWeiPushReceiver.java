/*
 * Receives HMS push callbacks. It logs whether the push connection came up and decodes
 * pass-through message bytes as UTF-8 for the log. When a notification is opened or one of its
 * buttons is clicked, it cancels that system notification and then hands the event to the base
 * receiver.
 */
package com.evribex.app.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.seltalio.plugin.afinal.log.ELog;
import com.huawei.hms.support.api.push.PushReceiver;

/**
 * 华为推送
 */
public class HuaWeiPushReceiver extends PushReceiver {

    /**
     * 华为推送连接
     */
    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context, pushState);
        if (pushState) {
            ELog.d("getPushState", "华为推送链接成功");
        }else{
            ELog.d("getPushState", "华为推送链接失败！");
        }
    }

    /**
     * 接收Push Token
     */
    @Override
    public void onToken(Context context, String token,Bundle extras){
        String belongId = extras.getString("belongId");
        String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
    }

	/**
	 * 这个方法用于接收Push消息
	 */
	@Override
	public boolean onPushMsg(Context context, byte[] msg,Bundle bundle) {
        try {
            // Decoding and logging sit in one try block, so a failure in either is printed and the
            // method still returns normally to the push SDK.
            String content = new String(msg,"UTF-8");
            ELog.d("收到一条Push消息： ", "收到一条Push消息： " + content );
        } catch (Exception e) {
            e.printStackTrace();
        }
		// False is returned for every message, whether or not decoding succeeded.
		return false;
	}

    /**
     * 通知栏消息点击事件，取消对应的通知
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if(Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)){
            // A missing key yields the default 0. Zero means there is no notification to cancel,
            // so cancel() is called only with a real id.
            int notifyId = extras.getInt("pushNotifyId", 0);
            Log.i("华为推送","收到通知栏消息点击事件,notifyId:" + notifyId);
            if(0 != notifyId){
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        String content =extras.getString("pushMsg");
        // The base handler runs for every event type, after any cancellation above.
        super.onEvent(context, event, extras);
    }
}
