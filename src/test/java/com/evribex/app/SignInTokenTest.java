/*
 * Checks the token's round trip through the event bus. A successful LoginEvent carrying t-42 must
 * store the token under the TOKEN key and make the data plug-in's binder report it. A failed one
 * must empty the binder's value and start the sign-in activity.
 */
package com.evribex.app;

import android.content.Intent;

import com.evribex.app.config.AppConfig;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.user.login.LoginXActivity;
import com.evribex.app.workstation.FinalKit;
import com.qihoo360.replugin.RePlugin;
import com.seltalio.plugin.data.Tokey;
import com.seltalio.plugin.login.data.LoginBeanData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The token the start checks: App keeps it on sign-in, drops it on sign-out (back to sign-in); the data plug-in answers it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTokenTest {

    private static String lastToken() throws Exception {
        // Fetches the userdata binder of plug-in data-debug and queries it through its Stub
        // interface, so the plug-in's view of the token is checked, not only the host's storage.
        return Tokey.Stub.asInterface(RePlugin.fetchBinder("data-debug", "userdata")).getLastTokey();
    }

    @Test
    public void signInKeepsTheTokenAndSignOutDropsItAndOpensSignIn() throws Exception {
        LoginEvent signIn = new LoginEvent(true);
        signIn.setLoginBeanData(new LoginBeanData(1, "t-42", 1, true));
        EventBusUtil.getEventBusUtil().post(signIn);
        assertEquals("t-42", FinalKit.fetchString(AppConfig.Companion.getTOKEN()));
        assertEquals("t-42", lastToken());

        EventBusUtil.getEventBusUtil().post(new LoginEvent(false));
        // After sign-out the binder is expected to give an empty string, not null.
        assertEquals("", lastToken());
        Intent signInScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginXActivity.class.getName(), signInScreen.getComponent().getClassName());
    }
}
