/*
 * Calls BootPushServiceReceiver.onReceive directly with ACTION_BOOT_COMPLETED and checks which
 * services it starts. It then runs PushWaiter1's start command and checks that it starts
 * PushService and PushWaiter2. ShadowApplication queues started services, so getNextStartedService
 * returns them in the order they were started.
 */
package com.evribex.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evribex.service.PushWaiter1;
import com.evribex.service.PushWaiter2;

import cn.jpush.android.service.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The old version's push keep-alive: the boot broadcast starts both waiters, and a waiter
 * restarts the push service and its twin.
 */
@RunWith(RobolectricTestRunner.class)
public class BootPushServiceReceiverTest {

    @Test
    public void bootBroadcastStartsBothWaiters() {
        Application app = RuntimeEnvironment.getApplication();
        new BootPushServiceReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowApplication shadow = shadowOf(app);
        // The order is fixed: PushWaiter2 is started before PushWaiter1.
        assertEquals(PushWaiter2.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        assertEquals(PushWaiter1.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void waiterRestartsPushServiceAndItsTwin() {
        // startCommand passes flags 0 and start id 1, as the system would on a first start.
        Robolectric.buildService(PushWaiter1.class).create().startCommand(0, 1);
        // Idling runs any start the service posted to the main looper before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(PushService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        assertEquals(PushWaiter2.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
    }
}
