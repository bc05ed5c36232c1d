/*
 * Broadcast receiver that, on a custom action, starts each of the two push services that
 * ActivityUtil reports as not running, checking them by fully qualified class name.
 */
package com.evribex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evribex.service.PushWaiter1;
import com.evribex.service.PushWaiter2;
import com.evribex.util.ActivityUtil;

public class BootPushServiceReceiver extends BroadcastReceiver {

	private static final String ACTION = "com.evribex.bootpushservicereceiver";

	@Override
	public void onReceive(final Context context, Intent intent) {
		// Checking first avoids a startService call for a service already reported as running.
		if (!ActivityUtil.isServiceWork(context, "com.evribex.service.PushWaiter2")) {
			Intent inte = new Intent(context, PushWaiter2.class);
			context.startService(inte);
		}

		if (!ActivityUtil.isServiceWork(context, "com.evribex.service.PushWaiter1")) {
			Intent inte = new Intent(context, PushWaiter1.class);
			context.startService(inte);
		}

	}

	/**
	 * 注册广播接收者
	 * 
	 * @param receiver
	 */
	public static void registerNetworkConnectChangedReceiver(Context context, BootPushServiceReceiver receiver) {
		// Registers the given instance at runtime for the custom action only.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION);
		context.registerReceiver(receiver, filter);
	}
}
