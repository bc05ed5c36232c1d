/*
 * Checks that opening a news item fetches and installs the content plug-in only when it is needed.
 * WelActivity runs first with the first-launch flag set, and the test advances the main looper
 * until that screen starts its next activity; at that point the plug-in must still be missing.
 * doIntentNewsDetail then triggers the fetch and install. The test polls RePlugin until the
 * package is known and finally inspects the intent started from the welcome activity.
 */
package com.evribex.app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evribex.app.ActionManage;
import com.evribex.app.config.AppConfig;
import com.evribex.app.plugin.PluginConfig;
import com.evribex.app.splash.WelActivity;
import com.evribex.app.workstation.FinalKit;
import com.qihoo360.replugin.RePlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** News details open through the content plug-in: its file is fetched and installed, then its screen opens with the news item's id. */
@RunWith(RobolectricTestRunner.class)
public class ContentPluginTest {

    @Test
    public void aNewsDetailFetchesAndInstallsTheContentPluginAndOpensIt() throws Exception {
        ApiServer.start();
        // Stored before WelActivity is built, so the screen reads the flag during setup.
        FinalKit.putBoolean(AppConfig.Companion.getIS_FIRST(), true);
        // the start downloads the plug-in configuration that names the plug-ins' files
        Activity welcome = Robolectric.buildActivity(WelActivity.class).setup().get();
        // Allows at most 400 rounds. Each round moves the main looper's clock forward by 100 ms
        // and sleeps 50 ms so background threads can progress, about 20 s of real time in all. The
        // loop stops as soon as the application records a started activity.
        for (int i = 0; i < 400 && shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Shows that the plug-in is not installed at start-up, so the install below must come from
        // the news request.
        assertNull(RePlugin.getPluginInfo(PluginConfig.Companion.getContentPackage()));

        ActionManage.Companion.builder().doIntentNewsDetail(welcome, "1");
        // The same bounded poll, which ends once RePlugin has information for the content package.
        for (int i = 0; i < 400 && RePlugin.getPluginInfo(PluginConfig.Companion.getContentPackage()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull(RePlugin.getPluginInfo(PluginConfig.Companion.getContentPackage()));
        // the plug-in's screen (its stand-in) opens with the news item's id
        Intent started = shadowOf(welcome).getNextStartedActivity();
        // The target class is the package name plus ".MainActivity", and the news id travels in
        // the extra that has the key "MainActivity".
        assertEquals(PluginConfig.Companion.getContentPackage() + ".MainActivity", started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("MainActivity"));
    }
}
