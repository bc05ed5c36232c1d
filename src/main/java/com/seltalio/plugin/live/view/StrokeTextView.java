/*
 * Draws its text twice each frame: first as a white outline STROKE_WIDTH pixels wide, then filled
 * in the colour set on the view, so the outline shows around the fill.
 */
package com.seltalio.plugin.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text with an outline, as the gift count of the live room's gift banner is drawn.
 */
public class StrokeTextView extends AppCompatTextView {
    private static final float STROKE_WIDTH = 4f;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int fill = getCurrentTextColor();
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
        // The fill colour read at the top is set again before the second pass, so
        // getCurrentTextColor still returns the caller's colour afterwards.
        setTextColor(Color.WHITE);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(fill);
        super.onDraw(canvas);
    }
}
