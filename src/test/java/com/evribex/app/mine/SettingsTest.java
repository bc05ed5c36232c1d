package com.evribex.app.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.evribex.app.R;
import com.evribex.app.config.AppConfig;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.mine.activity.AboutUsActivity;
import com.evribex.app.mine.activity.OtherSettingActivity;
import com.evribex.app.workstation.FinalKit;
import com.seltalio.plugin.login.data.LoginBeanData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings: the 4G playback switch is kept, About opens, and signing out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void theSwitchIsKeptAndSigningOutDropsTheToken() throws Exception {
        LoginEvent signIn = new LoginEvent(true);
        signIn.setLoginBeanData(new LoginBeanData(1, signIn("13800000001", "123456"), 1, true));
        EventBusUtil.getEventBusUtil().post(signIn);
        OtherSettingActivity settings = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();

        assertFalse(FinalKit.fetchBoolean(AppConfig.Companion.getPLAY_4G()));
        settings.findViewById(R.id.swt_play).performClick();
        assertTrue(FinalKit.fetchBoolean(AppConfig.Companion.getPLAY_4G()));

        settings.findViewById(R.id.rl_about).performClick();
        Intent about = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());

        settings.findViewById(R.id.logoutBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_submit_logout).performClick();
        waitFor(() -> "".equals(FinalKit.fetchString(AppConfig.Companion.getTOKEN())));
        assertTrue(received("/userPersonal/appLogout"));
    }

    private static String signIn(String phone, String password) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(ApiServer.base() + ApiServer.APP + "/user/v_718/userPasswordLogin").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data").getAsString();
        }
    }

    private static boolean received(String endpoint) {
        for (ApiServer.Request r : ApiServer.requests()) if (r.path.endsWith(endpoint)) return true;
        return false;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
