/*
 * Converts dp to whole pixels by the screen density, rounded, e.g. 10 dp at density 1.5 gives 15.
 */
package com.evribex.app.utils;

import android.content.Context;

/**
 * Screen units.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
