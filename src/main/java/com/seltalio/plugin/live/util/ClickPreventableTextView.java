/*
 * Sits between the text view and the click listener set on it. setOnClickListener keeps the
 * caller's listener and registers this view instead, so every click passes through onClick, which
 * drops one click after preventNextClick and otherwise forwards it. A long press sets a flag that
 * ignoreSpannableClick reports until the next touch down clears it.
 */
package com.seltalio.plugin.live.util;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A text with clickable spans whose own click listener is skipped for a tap that a span has already
 * handled (preventNextClick), and whose spans ignore the tap that ends a long press.
 */
public class ClickPreventableTextView extends AppCompatTextView implements View.OnClickListener {
    private OnClickListener clickListener;
    private boolean preventClick;
    private boolean longPressed;

    public ClickPreventableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
        // A non-null listener is swapped for this view, so the preventClick check always runs
        // before the caller's listener.
        super.setOnClickListener(l == null ? null : this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            longPressed = false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick() {
        longPressed = true;
        return super.performLongClick();
    }

    public boolean ignoreSpannableClick() {
        return longPressed;
    }

    public void preventNextClick() {
        preventClick = true;
    }

    @Override
    public void onClick(View v) {
        if (preventClick) {
            // The flag is cleared before returning, so each preventNextClick swallows one click;
            // calling it twice still skips only one.
            preventClick = false;
            return;
        }
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
