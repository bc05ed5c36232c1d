/*
 * Common part of the player view stand-ins JpkPlay, LmnPlay and PlayView (the plug-in's video players, a
 * renderer that is not rebuilt): a black frame holding a stand-in LmnPlayer, the title and cover it was given,
 * and the full-screen state that the screens read and switch.
 */
package com.seltalio.plugin.live.lmnview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

abstract class StandInPlayView extends FrameLayout {
    protected final LmnPlayer mediaPlayer = new LmnPlayer();
    protected String videoTitle;
    protected String coverUrl;
    private boolean fullScreen;

    StandInPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    protected void play(String url, String title, String cover) {
        videoTitle = title;
        coverUrl = cover;
        mediaPlayer.load(url);
        mediaPlayer.start();
    }

    public LmnPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void pauseVideo() {
        mediaPlayer.pause();
    }

    public void destroyVideo() {
        mediaPlayer.release();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setOrientationPortrait() {
        fullScreen = false;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        onOrientation(false);
    }

    public void setOrientationLandscape() {
        fullScreen = true;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        onOrientation(true);
    }

    /** Tells the screen's listener that the player went full screen (true) or back to portrait. */
    protected void onOrientation(boolean landscape) {
    }
}
