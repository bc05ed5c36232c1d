package com.evribex.app.version;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.evribex.app.completeuserinfo.activity.AuthSubmitSuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The update offer that App.getAppVersion opens for a newer version: a forced one closes the app's screens when dismissed. */
@RunWith(RobolectricTestRunner.class)
public class UpVerionActivityTest {

    @After
    public void reset() {
        UpVerionActivity.isForceUpdate = false;
    }

    @Test
    public void aForcedUpdateClosesTheAppWhenItsOfferIsDismissed() {
        UpVerionActivity.isForceUpdate = true;
        AuthSubmitSuccessActivity screen = Robolectric.buildActivity(AuthSubmitSuccessActivity.class).setup().get();
        open();
        dismissOffer();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anOptionalUpdateLeavesTheAppOpenWhenDismissed() {
        AuthSubmitSuccessActivity screen = Robolectric.buildActivity(AuthSubmitSuccessActivity.class).setup().get();
        open();
        dismissOffer();
        assertFalse(screen.isFinishing());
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
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
