/*
 * Lets the user close an activity by swiping right from its left edge. Every touch passes through
 * dispatchTouchEvent: a DOWN inside the edge strip arms the gesture by recording its start point.
 * The matching UP decides whether to call onBackPressed, and CANCEL disarms it. downX is shared
 * across those events, with -1 meaning no gesture is armed.
 */
package com.evribex.ui.view.swipeback;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

/**
 * Activity that closes when the user swipes right from its left edge.
 */
public class SwipeBackActivity extends AppCompatActivity {
    /** Width of the left edge where a swipe may start, in dp. */
    private static final int EDGE_DP = 20;
    /**
     * -1 means the current gesture did not start in the edge strip, so its UP is ignored.
     */
    private float downX = -1;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Converts the dp strip to pixels; at density 3.0 the strip is 60 px wide.
                float edge = EDGE_DP * getResources().getDisplayMetrics().density;
                downX = ev.getX() <= edge ? ev.getX() : -1;
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (downX >= 0) {
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    // Disarms before deciding, so every gesture ends disarmed whether or not it
                    // closes the screen.
                    downX = -1;
                    // A swipe over a third of the screen, more sideways than up or down, closes it.
                    if (dx > getWindow().getDecorView().getWidth() / 3f && dx > dy) {
                        onBackPressed();
                        // Consuming the UP keeps child views from treating the end of the swipe as
                        // a click.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downX = -1;
                break;
        }
        // All events, including those of an armed swipe, still reach the views, which can scroll
        // along with it until the UP.
        return super.dispatchTouchEvent(ev);
    }
}
