/*
 * Follows the app's start under Robolectric against the local ApiServer: next runs one screen and
 * polls for the intent it starts, so each test checks where the chain of screens leads. Without a
 * token the start reaches sign-in and keeps the plug-in configuration in App and in ACache. When
 * the server is down it falls back to that cached copy. With a token it reaches HomeActivity,
 * whose binders plug-ins fetch through RePlugin.
 */
package com.evribex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.evribex.app.cache.ACache;
import com.evribex.app.config.AppConfig;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.splash.WelActivity;
import com.evribex.app.user.login.LoginXActivity;
import com.evribex.app.workstation.FinalKit;
import com.qihoo360.replugin.RePlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The start: WelActivity to the sign-in screen or, with a token, to HomeActivity; the host binders. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        ApiServer.start();
        // the privacy terms were agreed on an earlier start, so no guide pages
        FinalKit.putBoolean(AppConfig.Companion.getIS_FIRST(), true);
    }

    /** Runs the activity and waits for the next one it starts. */
    private static Intent next(Class<? extends Activity> cls, Intent intent) throws InterruptedException {
        Robolectric.buildActivity(cls, intent).setup();
        // At most 100 rounds. Each one moves the main looper 100 ms of scheduled time on and then
        // sleeps 50 ms of real time, so a screen that starts nothing fails after about 5 s of real
        // time and 10 s of looper time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50); // the server answers on real time
            // Pops the oldest intent not yet taken, so a later call to next sees whatever was
            // started after it.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " started nothing");
    }

    @Test
    public void withoutTokenTheStartOpensSignInWithTheDownloadedConfig() throws Exception {
        Intent started = next(WelActivity.class, null);
        assertEquals(LoginXActivity.class.getName(), started.getComponent().getClassName());
        // The downloaded configuration is held by App and also written to ACache under
        // pluginInfoKey, the copy a start reads when the download fails.
        assertNotNull(App.Companion.get().getPlugininfo());
        assertNotNull(ACache.get(App.Companion.get()).getAsString(AppConfig.Companion.getPluginInfoKey()));
    }

    @Test
    public void whenTheDownloadFailsTheStartReadsTheCachedConfig() throws Exception {
        // A first start that succeeds leaves the configuration in ACache. Clearing App's copy
        // means the later assertion can only pass if the second start refilled it from the cache,
        // because the stopped server answers nothing.
        next(WelActivity.class, null);
        App.Companion.get().setPlugininfo(null);
        ApiServer.stop();
        try {
            Intent started = next(WelActivity.class, null);
            assertEquals(LoginXActivity.class.getName(), started.getComponent().getClassName());
            assertNotNull(App.Companion.get().getPlugininfo());
        } finally {
            startAgain();
        }
    }

    /** Starts the stopped server again on the same port, where the app's addresses point. */
    public static void startAgain() {
        String auto = System.getProperty(ApiServer.PROPERTY + ".auto");
        // The .auto property is cleared only for this call and put back afterwards, so later
        // starts see it as before.
        System.clearProperty(ApiServer.PROPERTY + ".auto");
        ApiServer.start();
        if (auto != null) {
            System.setProperty(ApiServer.PROPERTY + ".auto", auto);
        }
    }

    @Test
    public void withATokenTheStartReachesHomeWhichRegistersTheHostBinders() throws Exception {
        // Stored straight in FinalKit, where a sign-in would leave it; the user binder must hand
        // this same value to plug-ins.
        FinalKit.putString(AppConfig.Companion.getTOKEN(), "t-123");
        Intent main = next(WelActivity.class, null);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Intent home = next(MainActivity.class, main);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        Robolectric.buildActivity(HomeActivity.class, home).setup();
        IBinder config = RePlugin.fetchBinder("content", "hostAppConfig");
        assertEquals(UrlConfig.Companion.getURL_ROOT(), com.evribex.app.AppConfig.Stub.asInterface(config).getDomain());
        IBinder user = RePlugin.fetchBinder("content", "hostUser");
        assertEquals("t-123", User.Stub.asInterface(user).getToken());
    }
}
