/*
 * Converts a pixel length to density-independent pixels using the system display density.
 */
package com.evribex.app.completeuserinfo.util;

import android.content.res.Resources;

/**
 * 像素与 dp 换算
 */
public class UnitUtil {

    public static int px2dip(float px) {
        // Adding 0.5 before the int cast rounds to the nearest whole number for non-negative
        // input. For example, 75 px at density 2 gives 37.5, plus 0.5 is 38.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
