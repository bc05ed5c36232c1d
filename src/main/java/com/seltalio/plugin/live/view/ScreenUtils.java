/*
 * Uses the system's Resources rather than an activity's, so it needs no Context.
 */
package com.seltalio.plugin.live.view;

import android.content.res.Resources;

/**
 * The width of the screen in pixels.
 */
public class ScreenUtils {

    public static int getWindowswidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
