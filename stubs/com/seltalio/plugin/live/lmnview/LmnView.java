/*
 * Stand-in for the plug-in's video surface (LmnView), a renderer that is not rebuilt: an empty black frame that
 * hands out a stand-in LmnPlayer at once.
 */
package com.seltalio.plugin.live.lmnview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LmnView extends FrameLayout {
    private final LmnPlayer player = new LmnPlayer();

    public LmnView(Context context) {
        this(context, null);
    }

    public LmnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void getLmnViewAsync(OnLmnReadyCallBack callBack) {
        callBack.onLmnReady(player);
    }
}
