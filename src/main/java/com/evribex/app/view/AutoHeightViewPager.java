/*
 * ViewPager that sizes its height to one chosen child. resetHeight stores the index and requests a
 * layout, and onMeasure then measures that child and fixes the pager to its height.
 */
package com.evribex.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager as high as the page given to resetHeight (pages are taken in the order they were
 * added).
 */
public class AutoHeightViewPager extends ViewPager {
    private int current;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            // An index past the last child is clamped; for example, current 5 with 3 children
            // measures child 2.
            View child = getChildAt(Math.min(current, getChildCount() - 1));
            // An unspecified height lets the child report its full natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (child.getMeasuredHeight() > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
