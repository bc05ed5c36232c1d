package com.evribex.ui.view.autoviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evribex.app.view.autoviewpager.holder.MZHolderCreator;

import java.util.List;

/**
 * The old UI's name for the turning banner (com.evribex.app.view.autoviewpager.MZBannerView), with the
 * old callers' page indicator (one dot a page, the current one lit) and page scale.
 */
public class MZBannerView<T> extends com.evribex.app.view.autoviewpager.MZBannerView<T> {
    private final LinearLayout mIndicator;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        mIndicator.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mIndicator, lp);
        getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                lightDot(position);
            }
        });
    }

    @Override
    public void setPages(List<T> datas, MZHolderCreator creator) {
        super.setPages(datas, creator);
        mIndicator.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; datas != null && i < datas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            mIndicator.addView(dot, lp);
        }
        lightDot(getViewPager().getCurrentItem());
    }

    /** Shows or hides the page dots. */
    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Each page takes this share of the width; the neighbours show at the sides. */
    public void setCale(float scale) {
        int side = (int) (getResources().getDisplayMetrics().widthPixels * (1 - scale) / 2);
        getViewPager().setClipToPadding(false);
        getViewPager().setPadding(side, 0, side, 0);
    }

    private void lightDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.GRAY);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }
}
