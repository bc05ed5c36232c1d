/*
 * ImageView that turns bitmaps into circular images of a configured pixel size. The size comes
 * from the RoundImageView styleable, and a bitmap drawable given there is cropped and set in the
 * constructor. Later BitmapDrawables passed to setImageDrawable are cropped through the static
 * getCroppedBitmap, which scales the bitmap and masks it with a drawn circle.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evribex.app.R;

/**
 * 自定义：圆形图片
 */

public class RoundImageView extends ImageView {

    /**
     * Shared by every instance and reset at the start of each crop, so no scale or xfermode
     * carries over between calls.
     */
    private final static Matrix matrix = new Matrix();
    private final static Paint paint = new Paint();
    /**
     * In pixels, used as both the output bitmap's side and the circle's diameter; 0 disables
     * cropping.
     */
    private int radius;

    public RoundImageView(Context context,AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Index 1 of the styleable supplies the size and index 0 the source drawable; the array is
        // recycled only after both are read.
        radius = typedArray.getDimensionPixelSize(1, 0);
        if (typedArray.hasValue(0)){
            Drawable drawable = typedArray.getDrawable(0);
            if ((drawable instanceof BitmapDrawable)){
                BitmapDrawable bitmapDrawable = (BitmapDrawable) typedArray.getDrawable(0);
                Bitmap bitmap = getCroppedBitmap(bitmapDrawable.getBitmap(), radius);
                setImageBitmap(bitmap);
            }
        }
        typedArray.recycle();
    }

    public RoundImageView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RoundImageView(Context context){
        super(context);
    }

    public void setImageBitmap(Bitmap bmp, int bmWidth, int radius){
        // A null bitmap is ignored, leaving the current image in place.
        if (bmp != null)
            super.setImageBitmap(bmp);

    }

    public void setImageBitmap(Bitmap bmp){
        setImageBitmap(bmp, bmp == null ? 0 : bmp.getWidth(), radius);
    }

    public void setImageResource(int resId){
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setImageDrawable(Drawable drawable){
        // Only a BitmapDrawable is cropped; null clears the image and any other drawable is shown
        // as it is.
        if (!(drawable instanceof BitmapDrawable)) {
            super.setImageDrawable(drawable);
            return;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = getCroppedBitmap(bitmapDrawable.getBitmap(), radius);
        super.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    private static Bitmap getCroppedBitmap(Bitmap bmp, int radius){
        // Radius 0 (built in code, or android:src applied by the base constructor before the
        // radius is read) shows the bitmap as it is.
        if (radius == 0)
            return bmp;
        Matrix localMatrix = matrix;
        Paint localPaint = paint;
        localMatrix.reset();
        localPaint.reset();
        float f;
        // Scales the shorter side to radius. A 200x100 bitmap with radius 80 has ratio 2, so f =
        // 80 / 100 = 0.8 and it becomes 160x80, of which the top-left 80x80 lands in the output.
        if ((float) bmp.getWidth() / bmp.getHeight() >= 1.0f)
            f = (float) radius / bmp.getHeight();
        else
            f = (float) radius / bmp.getWidth();
        localMatrix.setScale(f, f);
        Bitmap localBitmap = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);
        localPaint.setAntiAlias(true);
        localPaint.setFilterBitmap(true);
        localPaint.setDither(true);
        localCanvas.drawARGB(0, 0, 0, 0);
        localPaint.setColor(Color.WHITE);
        localCanvas.drawCircle(radius / 2, radius / 2, radius / 2, localPaint);
        // SRC_IN keeps bitmap pixels only where the white circle was drawn, so everything outside
        // the circle stays transparent.
        localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        localCanvas.drawBitmap(bmp, localMatrix, localPaint);
        return localBitmap;
    }
}
