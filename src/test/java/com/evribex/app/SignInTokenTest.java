package com.evribex.app;

import com.evribex.app.config.AppConfig;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.workstation.FinalKit;
import com.qihoo360.replugin.RePlugin;
import com.seltalio.plugin.data.Tokey;
import com.seltalio.plugin.login.data.LoginBeanData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The token the start checks: App keeps it on sign-in and drops it on sign-out; the data plug-in answers it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTokenTest {

    private static String lastToken() throws Exception {
        return Tokey.Stub.asInterface(RePlugin.fetchBinder("data-debug", "userdata")).getLastTokey();
    }

    @Test
    public void signInKeepsTheTokenAndSignOutDropsIt() throws Exception {
        LoginEvent signIn = new LoginEvent(true);
        signIn.setLoginBeanData(new LoginBeanData(1, "t-42", 1, true));
        EventBusUtil.getEventBusUtil().post(signIn);
        assertEquals("t-42", FinalKit.fetchString(AppConfig.Companion.getTOKEN()));
        assertEquals("t-42", lastToken());

        EventBusUtil.getEventBusUtil().post(new LoginEvent(false));
        assertEquals("", lastToken());
    }
}
