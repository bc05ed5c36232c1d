/*
 * Covers when App.getAppVersion opens UpVerionActivity, and what dismissing the offer's dialog
 * does depending on the static UpVerionActivity.isForceUpdate. Because the version answer comes
 * back asynchronously, checkVersion polls ApiServer's count of upgrade requests and then idles the
 * main looper. Started activities are read from the application shadow. The static flag is reset
 * after every test so a forced case cannot leak into the next.
 */
package com.evribex.app.version;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.evribex.app.App;
import com.evribex.app.completeuserinfo.activity.AuthSubmitSuccessActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update offer that App.getAppVersion opens for a newer version: a forced one closes the app's screens when dismissed. */
@RunWith(RobolectricTestRunner.class)
public class UpVerionActivityTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void onlyANewerVersionOnTheServerOpensTheOffer() throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The seeded version at first, and then 0.9, must open nothing; only 1.0.1 opens the
        // offer.
        checkVersion(1);
        assertNull(app.getNextStartedActivity());
        ApiServer.seed().getAsJsonObject("upgradeVersion").addProperty("version", "0.9");
        checkVersion(2);
        assertNull(app.getNextStartedActivity());
        ApiServer.seed().getAsJsonObject("upgradeVersion").addProperty("version", "1.0.1");
        checkVersion(3);
        Intent offer = app.getNextStartedActivity();
        assertEquals(UpVerionActivity.class.getName(), offer.getComponent().getClassName());
        // The offer's title is built from the server's version string.
        assertEquals("发现新版本 1.0.1", offer.getStringExtra("title"));
    }

    @After
    public void reset() {
        // isForceUpdate is static, so without this reset it would stay true for the tests that
        // follow.
        UpVerionActivity.isForceUpdate = false;
    }

    @Test
    public void aForcedUpdateClosesTheAppWhenItsOfferIsDismissed() {
        UpVerionActivity.isForceUpdate = true;
        // Another screen is opened first, so there is something for a forced dismissal to close.
        AuthSubmitSuccessActivity screen = Robolectric.buildActivity(AuthSubmitSuccessActivity.class).setup().get();
        open();
        dismissOffer();
        // isFinishing becomes true once finish has been called on that screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anOptionalUpdateLeavesTheAppOpenWhenDismissed() {
        AuthSubmitSuccessActivity screen = Robolectric.buildActivity(AuthSubmitSuccessActivity.class).setup().get();
        open();
        dismissOffer();
        assertFalse(screen.isFinishing());
    }

    /** Asks as HomeActivity does, and waits until the count-th answer has been handled. */
    private static void checkVersion(int count) throws InterruptedException {
        App.Companion.get().getAppVersion();
        // Polls up to 500 times at 10 ms, about 5 seconds. Requests are counted cumulatively, so
        // count is the number of checks made so far, and the third check waits for a third
        // request.
        for (int i = 0; i < 500 && ApiServer.requests().stream().filter(r -> r.path.endsWith("/getUpgradeVersionInfo")).count() < count; i++) {
            Thread.sleep(10);
        }
        // Seeing the request doesn't mean its answer was handled; the short sleep and the idle let
        // the posted callback run.
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static UpVerionActivity open() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpVerionActivity.class)
                .putExtra("title", "发现新版本 2.4.0").putExtra("updateMsg", "修复已知问题").putExtra("downloadUrl", "http://127.0.0.1:1/app.apk");
        return Robolectric.buildActivity(UpVerionActivity.class, start).setup().get();
    }

    private static void dismissOffer() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // Idling runs the dismiss handling, so the assertions after it see its effect.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
