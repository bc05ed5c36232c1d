/*
 * Builds a case-interaction analytics event through ActionManage and then waits for ThreadUtil's
 * worker. It confirms the event by reading the "SA" tag out of ShadowLog. The logged line must
 * start with the event name and contain the content id and type keys.
 */
package com.evribex.app.sensors;

import com.evribex.app.ActionManage;
import com.evribex.app.utils.file.ThreadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** An analytics event the app builds reaches the analytics service (its stand-in). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void aCaseInteractionIsTrackedWithItsContent() throws Exception {
        ActionManage.Companion.builder().SensorsCase("{\"id\":\"42\",\"title\":\"病例讨论\"}", "case", "like", "");

        // the event is sent on the worker thread: wait until the worker has passed it
        CountDownLatch passed = new CountDownLatch(1);
        // The latch counts down on the worker, and the five-second bound makes a stalled worker
        // fail the test instead of hanging it.
        ThreadUtil.execute(passed::countDown);
        assertTrue(passed.await(5, TimeUnit.SECONDS));

        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SA")) {
            // With |= one matching log line is enough; the key text is matched exactly as it
            // appears in the log.
            tracked |= item.msg.startsWith("track re_interaction")
                    && item.msg.contains("\"contentid\":\"42\"") && item.msg.contains("\"contentpye\":\"like\"");
        }
        assertTrue(tracked);
    }
}
