/*
 * Draws a view's current content into a new ARGB_8888 bitmap the size of the view.
 */
package com.evribex.app.invite.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把视图当前的样子画成图片，用于分享邀请卡
 */
public class ViewUtil {

    public static Bitmap getViewBitmap(View view) {
        // Each side is raised to at least 1 because createBitmap rejects zero, so an unmeasured
        // view gives a blank 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
