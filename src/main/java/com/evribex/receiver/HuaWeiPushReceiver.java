/*
 * Receives events from the Huawei push agent. Push messages are decoded and logged. Opening a
 * notification or clicking its button cancels that notification by id before the base class
 * handles the event.
 */
package com.evribex.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.evribex.util.LogUtil;

public class HuaWeiPushReceiver extends PushEventReceiver {

	public void showPushMessage(int msgType, String str) {
	}

	/**
	 * 若要接收“使用token获取belongId”的结果，则要重写onToken方法
	 */
	@Override
	public void onToken(Context context, String token, Bundle extras) {
		String belongId = extras.getString("belongId");
		String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
	}

	/**
	 * 若要接收push消息，则要重写onPushMsg方法
	 */
	@Override
	public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
		try {
			// CP可以自己解析消息内容，然后做相应的处理
			String content = "收到一条Push消息： " + new String(msg, "UTF-8");
			LogUtil.i("收到一条Push消息： ", content);
			showPushMessage(256, content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * <b>若要接收通知栏消息，则要重写onEvent方法</b><br>
	 * 
	 * @param context
	 * @param event
	 * @param extras
	 */
	@Override
	public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
		if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
			// A missing pushNotifyId yields 0, which skips the cancel call.
			int notifyId = extras.getInt("pushNotifyId", 0);
			if (0 != notifyId) {
				NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				manager.cancel(notifyId);
			}
			String content = "收到通知附加消息： " + extras.getString("pushMsg");
		} else if (PushReceiver.Event.PLUGINRSP.equals(event)) {

			int reportTypeFlag = extras.getInt("reportType", -1);
			boolean isReport = extras.getBoolean("isReportSuccess", false);
		}
		// The base implementation runs for every event, after any cancel above.
		super.onEvent(context, event, extras);
	}

}
