/*
 * Robolectric tests that deliver the broadcasts of several push services to the app's manifest
 * receivers and check the result: which screen starts, whether a notification is taken off, and
 * what the RongCloud click handler returns. deliver() sends each intent to this package and idles
 * the main looper, so onReceive has run before the checks. started() drains the application's
 * started-activity queue until it finds the given screen.
 */
package com.evribex.app.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evribex.app.HomeActivity;
import com.evribex.app.MainActivity;
import com.evribex.app.config.AppConfig;
import com.evribex.app.rongyun.PushNotificationReceiver;
import com.evribex.app.utils.file.ThreadUtil;
import com.evribex.app.workstation.FinalKit;
import com.seltalio.plugin.live.lesson.LessonDetailActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the push receivers do with a tapped notice that the push services deliver to the manifest's receivers. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void aTappedXiaomiNoticeOpensTheAppWhenNoUserIsLoaded() {
        // An empty MiPushMessage names nothing to open, yet the receiver must still start
        // MainActivity.
        deliver(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("key_message", new MiPushMessage()));
        started(MainActivity.class);
    }

    @Test
    public void anOpenedJPushNoticeJumpsFromHomeToTheLessonItNames() throws Exception {
        // A non-empty token is saved first. The notice's extras give type Chair and data id 42.
        FinalKit.putString(AppConfig.Companion.getTOKEN(), "t-123");
        // without JPush's category: the filters Robolectric registers hold the actions alone
        deliver(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"Chair\",\"dataId\":\"42\"}"));
        // Each screen is built from the intent the one before it started, and the lesson id must
        // arrive under the extra named after LessonDetailActivity.
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        Robolectric.buildActivity(HomeActivity.class, started(HomeActivity.class)).setup();
        assertEquals("42", started(LessonDetailActivity.class).getStringExtra("LessonDetailActivity"));
        // the jump is tracked as a page view come from the push; events are sent on the worker thread
        CountDownLatch passed = new CountDownLatch(1);
        // Waits up to five seconds for a marker task, queued on ThreadUtil after the tracking
        // call, before the log is read.
        ThreadUtil.execute(passed::countDown);
        assertTrue(passed.await(5, TimeUnit.SECONDS));
        assertTrue(ShadowLog.getLogsForTag("SA").stream().anyMatch(item ->
                item.msg.startsWith("track re_pageview") && item.msg.contains("\"frompage_name\":\"推送\"")));
    }

    @Test
    public void aTappedHuaweiNoticeIsTakenOffTheBar() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 7 is posted first and named again under notifyId in the click intent;
        // afterwards the manager must hold none.
        manager.notify(7, new Notification());
        deliver(new Intent("com.huawei.android.push.intent.CLICK").putExtra("click", "{}").putExtra("notifyId", 7));
        assertEquals(0, Shadows.shadowOf(manager).size());
    }

    @Test
    public void aRongCloudNoticeIsHandledOnlyWithAConversation() {
        Context context = RuntimeEnvironment.getApplication();
        PushNotificationReceiver receiver = new PushNotificationReceiver();
        // A message whose first argument is empty is refused with false; one with it set is
        // handled with true.
        assertFalse(receiver.onNotificationMessageClicked(context, new PushNotificationMessage("", "李医生", Conversation.ConversationType.PRIVATE)));
        assertTrue(receiver.onNotificationMessageClicked(context, new PushNotificationMessage("u1", "", Conversation.ConversationType.PRIVATE)));
    }

    /** Sends the broadcast to this app as a push service does, so only the manifest's receivers get it. */
    private static void deliver(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started screen of that class, looked for among all that were started. */
    private static Intent started(Class<?> screen) {
        // Each getNextStartedActivity call removes the intent it returns, so skipped intents are
        // gone for later calls. An empty queue ends in an AssertionError naming the screen.
        for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }
}
