/*
 * Mirrors PushWaiter1: it polls every five seconds and starts the push service or PushWaiter1,
 * whichever is not running. The two watchers keep each other alive this way. onStartCommand
 * registers a BootPushServiceReceiver and sends the first check. After that the Handler requeues
 * the check on each pass with no stop condition, and onDestroy broadcasts a custom action before
 * unregistering the receiver.
 */
package com.evribex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import cn.jpush.android.service.PushService;

import com.evribex.receiver.BootPushServiceReceiver;
import com.evribex.util.ActivityUtil;

public class PushWaiter2 extends Service {

    /**
     * Set in onStartCommand and released in onDestroy; each start replaces the instance held here.
     */
    private BootPushServiceReceiver receiver;

    /**
     * Differs from PushWaiter1's 152, so the two message codes never collide.
     */
    private static final int CHECK_SERVICE = 153;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service cannot be bound, only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        receiver = new BootPushServiceReceiver();
        BootPushServiceReceiver.registerNetworkConnectChangedReceiver(this, receiver);
        handler.sendEmptyMessage(CHECK_SERVICE);
        // START_STICKY lets the system recreate the service after it is killed.
        return START_STICKY;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHECK_SERVICE:
                    // restart the push service and the peer watcher if stopped, then check again in 5 s
                    if (!ActivityUtil.isServiceWork(PushWaiter2.this, "cn.jpush.android.service.PushService"))
                        startPushService();
                    if (!ActivityUtil.isServiceWork(PushWaiter2.this, "com.evribex.service.PushWaiter1"))
                        startPushWaiterService();
                    // Removing all pending messages first means repeated start commands still
                    // leave exactly one check queued.
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(CHECK_SERVICE, 5000);
                    break;
            }
        }
    };

    private void startPushService() {
        Intent inte = new Intent(this, PushService.class);
        startService(inte);
    }

    private void startPushWaiterService() {
        Intent inte = new Intent(this, PushWaiter1.class);
        startService(inte);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent();
        intent.setAction("com.evribex.bootpushservicereceiver");
        sendBroadcast(intent);
        unregisterReceiver(receiver);
    }
}
