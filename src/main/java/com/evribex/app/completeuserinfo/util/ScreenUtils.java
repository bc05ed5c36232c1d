/*
 * Reads the screen size in pixels from the system-wide display metrics, so callers do not need a
 * Context.
 */
package com.evribex.app.completeuserinfo.util;

import android.content.res.Resources;

/**
 * 屏幕宽高（像素）
 */
public class ScreenUtils {

    /**
     * Uses Resources.getSystem(), so the value reflects the display metrics rather than the size
     * of any particular view.
     */
    public static int getWindowswidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getWindowsHight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
