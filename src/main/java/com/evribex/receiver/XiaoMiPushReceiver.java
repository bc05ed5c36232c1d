/*
 * Handles Xiaomi push callbacks. A tapped notification opens the screen named by its type and
 * dataId extras, and a register command result with one argument stores the returned registration
 * id.
 */
package com.evribex.receiver;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.evribex.app.ManagerApplication;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.ui.activity.SplashActivity;
import com.evribex.util.Util;

import java.util.List;
import java.util.Map;

public class XiaoMiPushReceiver extends PushMessageReceiver {
	private String mRegId;
	private String mTopic;
	private String mAlias;
	private String mAccount;
	private String mStartTime;
	private String mEndTime;

	// 接收用于通知栏上显示的通知消息
	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
	    Map<String, String> data = miPushMessage.getExtra();
        String type = data.get("type");
        String dataId = data.get("dataId");

		// With user data present it opens the target screen. Otherwise it restarts at
		// SplashActivity, using NEW_TASK because a receiver context is not an activity and
		// CLEAR_TOP to drop the activities above it.
		if (ManagerApplication.getApplication().getUserData() != null) {
		    Util.goToSpecifiedActivity(context,type,dataId);
        } else {
		    Intent intent = new Intent(context, SplashActivity.class);
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    context.startActivity(intent);
        }
	}

	// 接收命令消息
	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		String command = message.getCommand();

		List<String> arguments = message.getCommandArguments();
		// Only a register command with exactly one argument is taken; that argument is kept in
		// mRegId and persisted through MyPreferences.
		if (arguments != null && "register".equals(command) && arguments.size() == 1) {
			mRegId = arguments.get(0);
			MyPreferences.setregId(mRegId);
		}
	}
}
