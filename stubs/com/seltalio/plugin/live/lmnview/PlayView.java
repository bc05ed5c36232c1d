/*
 * Stand-in for the plug-in's full-screen local video player view (PlayView), a renderer that is not rebuilt:
 * see StandInPlayView.
 */
package com.seltalio.plugin.live.lmnview;

import android.content.Context;
import android.util.AttributeSet;

public class PlayView extends StandInPlayView {

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playVideo(String videoPath) {
        play(videoPath, null, null);
    }
}
