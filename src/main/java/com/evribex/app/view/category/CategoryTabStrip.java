/*
 * Horizontal strip of text tabs kept in step with a ViewPager. setViewPager needs the pager to
 * have an adapter already. It hooks page selection to select, then builds one TextView per page
 * from the adapter's titles. A tab click sets the pager's page, which fires the same listener.
 * select recolours every tab and scrolls smoothly so the chosen tab sits in the centre.
 */
package com.evribex.app.view.category;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The scrolling row of category titles above a ViewPager: one title per page, the current one
 * highlighted; a tap on a title turns to its page.
 */
public class CategoryTabStrip extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF027AFA;
    private static final int NORMAL_COLOR = 0xFF333333;
    private final LinearLayout tabsContainer;
    private ViewPager pager;

    public CategoryTabStrip(Context context) {
        this(context, null);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The first build runs here, so setViewPager must come before any direct
        // notifyDataSetChanged call, which reads pager.
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Rebuilds from scratch: all tabs are removed and re-created from the adapter's current
        // count and titles.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Converts 12 dp of side padding to pixels; for example, 24 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy is made on each pass, so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setSelected(i == position);
        }
        View child = tabsContainer.getChildAt(position);
        if (child != null) {
            // Scrolls so the tab's centre meets the strip's centre; for example, a tab at left 300
            // and width 100 in a strip 400 wide scrolls to 300 - 200 + 50 = 150. A position with
            // no tab leaves every tab unselected and does not scroll.
            smoothScrollTo(child.getLeft() - getWidth() / 2 + child.getWidth() / 2, 0);
        }
    }
}
