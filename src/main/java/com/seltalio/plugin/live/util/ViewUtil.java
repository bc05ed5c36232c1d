/*
 * Both methods replace all four compound drawables, so a left, top or bottom drawable already on
 * the view is removed too.
 */
package com.seltalio.plugin.live.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Puts a badge at the right of a text, or takes it away.
 */
public class ViewUtil {

    public static void addDrawableRight(Context context, TextView view, int drawableId, Rect bounds) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // setCompoundDrawables draws only within the bounds set here, so an empty Rect gives a
        // badge of zero size.
        drawable.setBounds(bounds);
        view.setCompoundDrawables(null, null, drawable, null);
    }

    public static void removeTextViewDrawable(TextView view) {
        view.setCompoundDrawables(null, null, null, null);
    }
}
