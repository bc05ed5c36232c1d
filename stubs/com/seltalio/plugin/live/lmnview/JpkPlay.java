/*
 * Stand-in for the plug-in's course video player view (JpkPlay), a renderer that is not rebuilt: see
 * StandInPlayView.
 */
package com.seltalio.plugin.live.lmnview;

import android.content.Context;
import android.util.AttributeSet;

public class JpkPlay extends StandInPlayView {

    public interface OnLivePlayListen {
        void setProtrait();

        void setsetLandscape();
    }

    public interface OnCompletionListener {
        void onCompletion(LmnPlayer mediaPlayer);

        void onTarkTiem();
    }

    private OnLivePlayListen listen;
    private OnCompletionListener onCompletionListener;

    public JpkPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListen(OnLivePlayListen listen) {
        this.listen = listen;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void playVideo(String videoPath, String videoTitle, String fengmianImageurl) {
        play(videoPath, videoTitle, fengmianImageurl);
    }

    @Override
    protected void onOrientation(boolean landscape) {
        if (listen != null) {
            if (landscape) listen.setsetLandscape();
            else listen.setProtrait();
        }
    }
}
