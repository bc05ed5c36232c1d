/*
 * Picks a power-of-two inSampleSize for BitmapFactory. opts must already hold outWidth and
 * outHeight, as a decode with inJustDecodeBounds leaves them.
 */
package com.evribex.app.utils.file;

import android.graphics.BitmapFactory;

/**
 * Picture decoding.
 */
public class PhotoUtil {

    /**
     * The largest power of two by which the picture whose bounds opts holds can be shrunk and still
     * be at least reqWidth by reqHeight.
     */
    public static int calculateInSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int halfHeight = opts.outHeight / 2;
        int halfWidth = opts.outWidth / 2;
        // E.g. 4000×3000 with 1000×750 requested: the halves 2000×1500 allow 2 and then 4, and at
        // 4 the half width of 500 is below 1000, so 4 is returned. A non-positive request returns
        // 1.
        while (reqHeight > 0 && reqWidth > 0
                && halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
