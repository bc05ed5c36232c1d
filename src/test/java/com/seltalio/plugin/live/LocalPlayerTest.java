/*
 * Robolectric test that opens PlayActivity with a local file path in the intent extra named
 * "PlayActivity". Through the PlayView's media player it checks that the path reaches the player
 * and that playback has started by the end of setup. It also checks that the activity asks for
 * landscape and that playback stops once the activity is paused and stopped.
 */
package com.seltalio.plugin.live;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.evribex.app.R;
import com.seltalio.plugin.live.lmnview.PlayView;
import com.seltalio.plugin.live.play.PlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A downloaded video plays full screen, and stops with the screen. */
@RunWith(RobolectricTestRunner.class)
public class LocalPlayerTest {

    @Test
    public void theGivenFilePlaysInLandscapeUntilTheScreenStops() {
        String file = "/sdcard/Android/data/com.evribex.app/video/lesson.mp4";
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class,
                new Intent().putExtra("PlayActivity", file)).setup();
        PlayView player = controller.get().findViewById(R.id.playview);
        assertEquals(file, player.getMediaPlayer().getPath());
        assertTrue(player.getMediaPlayer().isPlaying());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        // Pause and stop are driven in the order Android delivers them, and playback must have
        // ended after stop.
        controller.pause().stop();
        assertFalse(player.getMediaPlayer().isPlaying());
    }
}
