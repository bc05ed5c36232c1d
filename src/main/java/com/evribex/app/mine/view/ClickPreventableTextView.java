/*
 * Keeps two flags that clickable spans consult. preventClick works once: preventNextClick sets it,
 * and the next performClick returns false without running the click listener and clears it. If no
 * click follows, it stays pending. ignoreSpannableClick is set by performLongClick and cleared on
 * every ACTION_DOWN, so it lasts from a long press until the next gesture begins.
 */
package com.evribex.app.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A TextView with clickable spans: a span that handled a tap calls preventNextClick so the same
 * tap does not also click the view; after a long press the spans ignore the tap.
 */
public class ClickPreventableTextView extends TextView {
    private boolean preventClick;
    private boolean ignoreSpannableClick;

    public ClickPreventableTextView(Context context) {
        super(context);
    }

    public ClickPreventableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean ignoreSpannableClick() {
        return ignoreSpannableClick;
    }

    public void preventNextClick() {
        preventClick = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ignoreSpannableClick = false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick() {
        ignoreSpannableClick = true;
        return super.performLongClick();
    }

    @Override
    public boolean performClick() {
        if (preventClick) {
            preventClick = false;
            return false;
        }
        return super.performClick();
    }
}
