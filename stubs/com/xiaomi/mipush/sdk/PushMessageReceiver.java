// Stand-in for the Xiaomi push SDK's PushMessageReceiver. No push service reaches this machine; a
// broadcast of the SDK's actions, with the message under the SDK's key, is handed on to the hooks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    /** The SDK's keys of a tapped notice (MiPushMessage) and of a command's result (MiPushCommandMessage). */
    static final String KEY_MESSAGE = "key_message";
    static final String KEY_COMMAND = "key_command";

    @Override
    public void onReceive(Context context, Intent intent) {
        // com.xiaomi.mipush.MESSAGE_ARRIVED reaches no hook the app overrides
        Object message = intent.getSerializableExtra(KEY_MESSAGE);
        Object command = intent.getSerializableExtra(KEY_COMMAND);
        if ("com.xiaomi.mipush.RECEIVE_MESSAGE".equals(intent.getAction()) && message instanceof MiPushMessage) {
            onNotificationMessageClicked(context, (MiPushMessage) message);
        } else if (("com.xiaomi.mipush.RECEIVE_MESSAGE".equals(intent.getAction())
                || "com.xiaomi.mipush.ERROR".equals(intent.getAction())) && command instanceof MiPushCommandMessage) {
            onCommandResult(context, (MiPushCommandMessage) command);
        }
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
