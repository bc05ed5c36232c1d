package com.evribex.ui.view.lessonsort;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old UI's name for the tab strip over a ViewPager (com.evribex.app.view.category.CategoryTabStrip).
 */
public class CategoryTabStrip extends com.evribex.app.view.category.CategoryTabStrip {

    public CategoryTabStrip(Context context) {
        super(context);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
