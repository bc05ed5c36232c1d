/*
 * Walks OtherSettingActivity against ApiServer, with a signed-in session that is set up the same
 * way as in MineMailTest. The first test flips the 4G playback switch and reads it back from
 * FinalKit storage, then checks the About link. It goes on to the account-deletion screen, where
 * the masked phone shows and a code is requested after the slider puzzle, and ends by signing out.
 * The second test closes an account outright using the code that UserApi recorded, and checks that
 * the old token is then refused. received scans ApiServer's request log from a given index.
 */
package com.evribex.app.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.ProfileAuthTest;
import com.evribex.app.config.AppConfig;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.mine.activity.AboutUsActivity;
import com.evribex.app.mine.activity.OtherSettingActivity;
import com.evribex.app.user.clear.UserClearActivity;
import com.evribex.app.workstation.FinalKit;
import com.seltalio.plugin.login.data.LoginBeanData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import server.UserApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evribex.app.train.TrainEnrolTest.waitFor;
import static com.evribex.app.mine.MineMailTest.signIn;
import static com.evribex.app.user.login.LoginXActivityTest.solvePuzzle;

/** Settings: the 4G playback switch is kept, About opens, account deletion sends its code, signing out ends the session, closing the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void theSwitchIsKeptDeletionSendsTheCodeAndSigningOutDropsTheToken() throws Exception {
        LoginEvent signIn = new LoginEvent(true);
        signIn.setLoginBeanData(new LoginBeanData(1, signIn("13800000001", "123456"), 1, true));
        EventBusUtil.getEventBusUtil().post(signIn);
        OtherSettingActivity settings = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();

        // In fresh storage PLAY_4G reads false. One click must turn it true in FinalKit storage
        // itself, which shows the switch's state is saved and not only drawn.
        assertFalse(FinalKit.fetchBoolean(AppConfig.Companion.getPLAY_4G()));
        settings.findViewById(R.id.swt_play).performClick();
        assertTrue(FinalKit.fetchBoolean(AppConfig.Companion.getPLAY_4G()));

        settings.findViewById(R.id.rl_about).performClick();
        Intent about = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());

        // account deletion, shown once the user has loaded: step 2 shows the user's phone and sends it the code
        waitFor(() -> settings.findViewById(R.id.rl_user_clear).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.rl_user_clear).performClick();
        UserClearActivity deletion = Robolectric.buildActivity(UserClearActivity.class, Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        ((CheckBox) deletion.findViewById(R.id.cb_agree)).setChecked(true);
        // The agreement box is checked first because clearBtn is the step after agreeing.
        deletion.findViewById(R.id.clearBtn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Digits four to seven of the phone are masked, so 13800000001 shows as 138****0001.
        assertEquals("138****0001", ((TextView) deletion.findViewById(R.id.tv_phone)).getText().toString());
        deletion.findViewById(R.id.bt_get_code).performClick();
        // Requesting the code brings up the slider puzzle. solvePuzzle completes it, and only then
        // does UserApi hold a code for the phone.
        solvePuzzle();
        waitFor(() -> UserApi.sentCode("13800000001") != null);

        settings.findViewById(R.id.logoutBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_submit_logout).performClick();
        // Sign-out is done once the stored token reads as the empty string; the stored phone is
        // cleared as well.
        waitFor(() -> "".equals(FinalKit.fetchString(AppConfig.Companion.getTOKEN())));
        assertEquals("", FinalKit.fetchString(AppConfig.Companion.getUSER_PHONE()));
        // Starting at index 0 searches every request recorded since the server started.
        assertTrue(received("/userPersonal/appLogout", 0));
    }

    @Test
    public void closingTheAccountTakesTheCodeSentToThePhone() throws Exception {
        // This account is closed by the test, so it uses its own phone, not one of the seed users
        // the other tests sign in with.
        String phone = "13900000021";
        String token = ProfileAuthTest.signIn(phone);
        UserClearActivity clear = Robolectric.buildActivity(UserClearActivity.class).setup().get();
        // gotoOperation goes straight to the code step, with no agreement box or deletion click.
        clear.gotoOperation();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // the code the phone receives after the screen's slider puzzle
        int x = ProfileAuthTest.post("/get/verification/imageJson", "{}", null).getAsJsonObject("data").get("x").getAsInt();
        ProfileAuthTest.post("/user/v_718/getVerify", "{\"phone\":\"" + phone + "\",\"source\":\"3\",\"x\":" + x + "}", null);
        ((EditText) clear.findViewById(R.id.et_code)).setText(UserApi.sentCode(phone));
        clear.findViewById(R.id.clear_btn).performClick();
        // once closed, the screen signs out
        waitFor(() -> "".equals(FinalKit.fetchString(AppConfig.Companion.getTOKEN())));
        // After closing, the token issued before is refused with status 401.
        assertEquals("401", ProfileAuthTest.post("/userPersonal/userPersonal", "{}", token).get("status").getAsString());
    }

    private static boolean received(String endpoint, int from) {
        // subList gives a view from index from to the current end, so only requests after that
        // point are checked.
        for (ApiServer.Request r : ApiServer.requests().subList(from, ApiServer.requests().size())) if (r.path.endsWith(endpoint)) return true;
        return false;
    }
}
