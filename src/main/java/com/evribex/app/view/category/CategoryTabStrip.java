package com.evribex.app.view.category;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A scrolling row of the pager's page titles that follows and switches its pages.
 */
public class CategoryTabStrip extends TabLayout {

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }

    public void setViewPager(ViewPager pager) {
        setupWithViewPager(pager);
    }
}
