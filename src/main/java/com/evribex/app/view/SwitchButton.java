/*
 * Custom-drawn on/off switch that acts as its own click listener. A click flips the state through
 * setOn, which redraws, and then reports the new state to the listener if one is set. The state
 * lives only in isOn, and onDraw reads it on every draw.
 */
package com.evribex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap flips it and tells the listener; setOn sets it without telling.
 */
public class SwitchButton extends View implements View.OnClickListener {
    private boolean isOn;
    private OnSwitchStateChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
        invalidate();
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The state flips before the callback, so the listener sees the new value.
        setOn(!isOn);
        if (listener != null) {
            listener.onSwitchStateChange(this, isOn);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(isOn ? 0xFF027AFA : 0xFFCCCCCC);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The track is a pill with corner radius h/2. The thumb radius is half the height minus 2
        // px, centred half a height from the left when off or from the right when on; for example,
        // 100×40 gives radius 18 at x 20 or x 80.
        canvas.drawCircle(isOn ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(View view, boolean isOn);
    }
}
