// Stand-in for the Huawei HMS push SDK's PushReceiver. No push service reaches this machine; a
// broadcast of the SDK's actions, with its extras under the SDK's keys, is handed on to the hooks.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

public class PushReceiver extends BroadcastReceiver {

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        switch (String.valueOf(intent.getAction())) {
            case "com.huawei.android.push.intent.REGISTRATION":
                onToken(context, new String(intent.getByteArrayExtra("device_token"), StandardCharsets.UTF_8), extras);
                break;
            case "com.huawei.android.push.intent.RECEIVE":
                onPushMsg(context, intent.getByteArrayExtra("msg_data"), extras);
                break;
            case "com.huawei.android.push.intent.CLICK":
                // a tapped notice carries "click", a tapped button of it "clickBtn"
                Bundle event = new Bundle();
                event.putString("pushMsg", intent.hasExtra("clickBtn") ? intent.getStringExtra("clickBtn") : intent.getStringExtra("click"));
                event.putInt("pushNotifyId", intent.getIntExtra("notifyId", 0));
                onEvent(context, intent.hasExtra("clickBtn") ? Event.NOTIFICATION_CLICK_BTN : Event.NOTIFICATION_OPENED, event);
                break;
            case "com.huawei.intent.action.PUSH_STATE":
                onPushState(context, intent.getBooleanExtra("push_state", false));
                break;
            default:
                break;
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
