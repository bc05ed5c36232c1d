/*
 * Converts between density-independent pixels and pixels using the display density. When no
 * Context is given, or the Context is null, it uses the application instance instead.
 */
package com.seltalio.plugin.live.util;

import android.content.Context;

import com.evribex.app.App;

public class ParsangUtil {
    public static int dip2px(float dpValue) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 3 dp
        // at density 1.5 gives 4.5 + 0.5, which truncates to 5.
        int px = (int) (dpValue * scale + 0.5f);
        return px;
    }

    public static int px2dip(float pxValue) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        int dip = (int) ((pxValue / scale) + 0.5f);
        return dip;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = (context == null ? App.getInstance() : context).getResources()
                .getDisplayMetrics().density;
        int dip = (int) ((pxValue / scale) + 0.5f);
        return dip;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = (context == null ? App.getInstance() : context).getResources()
                .getDisplayMetrics().density;
        int px = (int) (dpValue * scale + 0.5f);
        return px;
    }
}
