/*
 * Converts between the window attribute screenBrightness, a fraction from 0 to 1 where a negative
 * value means the window has none, and an int from 0 to 255.
 */
package com.seltalio.plugin.live.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Reads and sets the screen brightness of a window, on the system's scale of 0 to 255.
 */
public class LightnessControl {

    /** The window's brightness, or the system's while the window has none of its own. */
    public static int GetLightness(Activity act) {
        float own = act.getWindow().getAttributes().screenBrightness;
        if (own >= 0) {
            // For example, 0.5 gives 127, because the cast truncates 127.5.
            return (int) (own * 255);
        }
        return Settings.System.getInt(act.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /** Sets this window's brightness; the system setting is left as it is. */
    public static void SetLightness(Activity act, int value) {
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        // The value is clamped first: 300 becomes 255, a factor of 1, and -5 becomes 0. Because
        // the result is never negative, GetLightness reads it back instead of the system setting.
        lp.screenBrightness = Math.max(0, Math.min(255, value)) / 255f;
        act.getWindow().setAttributes(lp);
    }
}
