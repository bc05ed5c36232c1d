/*
 * Stand-in for the plug-in's recorded-lesson video player view (LmnPlay), a renderer that is not rebuilt: see
 * StandInPlayView. While it plays, it runs its own clock and tells its listener each minute played (onTarkTiem).
 */
package com.seltalio.plugin.live.lmnview;

import android.content.Context;
import android.util.AttributeSet;

public class LmnPlay extends StandInPlayView {

    public interface OnLivePlayListen {
        void setProtrait();

        void setsetLandscape();
    }

    public interface OnCompletionListener {
        void onCompletion(LmnPlayer mediaPlayer);

        void onTarkTiem();
    }

    public interface OnNetChangeListener {
        void onWifi(LmnPlayer mediaPlayer);

        void onMobile(LmnPlayer mediaPlayer);

        void onNoAvailable(LmnPlayer mediaPlayer);
    }

    private OnLivePlayListen listen;
    private OnCompletionListener onCompletionListener;
    private OnNetChangeListener onNetChangeListener;
    private boolean needNetChangeListen;
    private final Runnable minute = new Runnable() {
        @Override
        public void run() {
            if (!mediaPlayer.isPlaying()) return;
            if (onCompletionListener != null) onCompletionListener.onTarkTiem();
            postDelayed(this, 60000);
        }
    };

    public LmnPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListen(OnLivePlayListen listen) {
        this.listen = listen;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setIsNeedNetChangeListen(boolean isNeedNetChangeListen) {
        this.needNetChangeListen = isNeedNetChangeListen;
    }

    public void setOnNetChangeListener(OnNetChangeListener listener) {
        this.onNetChangeListener = listener;
    }

    public void playVideo(String videoPath, String videoTitle, String fengmianImageurl) {
        play(videoPath, videoTitle, fengmianImageurl);
        runClock();
    }

    public void startVideo() {
        mediaPlayer.start();
        runClock();
    }

    /** Counts the next minute from now; the count stops once the player is paused, stopped or released. */
    private void runClock() {
        removeCallbacks(minute);
        postDelayed(minute, 60000);
    }

    @Override
    protected void onOrientation(boolean landscape) {
        if (listen != null) {
            if (landscape) listen.setsetLandscape();
            else listen.setProtrait();
        }
    }
}
