package com.evribex.app.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evribex.app.MainActivity;
import com.evribex.app.rongyun.PushNotificationReceiver;
import com.huawei.hms.support.api.push.PushReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the push receivers do with a tapped notice. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void aTappedXiaomiNoticeOpensTheAppWhenNoUserIsLoaded() {
        new XiaoMiPushReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), new MiPushMessage());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTappedHuaweiNoticeIsTakenOffTheBar() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(7, new Notification());
        Bundle extras = new Bundle();
        extras.putInt("pushNotifyId", 7);
        new HuaWeiPushReceiver().onEvent(context, PushReceiver.Event.NOTIFICATION_OPENED, extras);
        assertEquals(0, Shadows.shadowOf(manager).size());
    }

    @Test
    public void aRongCloudNoticeIsHandledOnlyWithAConversation() {
        Context context = RuntimeEnvironment.getApplication();
        PushNotificationReceiver receiver = new PushNotificationReceiver();
        assertFalse(receiver.onNotificationMessageClicked(context, new PushNotificationMessage("", "李医生", Conversation.ConversationType.PRIVATE)));
        assertTrue(receiver.onNotificationMessageClicked(context, new PushNotificationMessage("u1", "", Conversation.ConversationType.PRIVATE)));
    }
}
