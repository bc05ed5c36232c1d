/*
 * Only indeterminate mode is set here, so the wheel spins without a progress value; everything
 * else comes from the attributes passed to ProgressBar.
 */
package com.seltalio.plugin.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning wheel the player shows while a video loads.
 */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
