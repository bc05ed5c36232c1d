package com.evribex.ui.view.lessonsort;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

/**
 * The old UI's name for the menu of titles over swiped pages (com.evribex.app.view.category.HorizontalScrollMenu).
 */
public class HorizontalScrollMenu extends com.evribex.app.view.category.HorizontalScrollMenu {
    private boolean swiped = true;
    private ColorStateList mColors1;

    public HorizontalScrollMenu(Context context) {
        super(context);
    }

    public HorizontalScrollMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether a swipe moves between the menu's pages. This menu holds no pages of its own, so the
     * setting only stands for its callers.
     */
    public void setSwiped(boolean swiped) {
        this.swiped = swiped;
    }

    /** The scrolling strip that holds the menu's items. */
    public HorizontalScrollView getHsv_menu() {
        return (HorizontalScrollView) getChildAt(0);
    }

    /** Text colours of the menu's items, kept for the items a later adapter makes. */
    public void setmColors1(ColorStateList colors) {
        mColors1 = colors;
        applyColors();
    }

    @Override
    public void setAdapter(com.evribex.app.view.category.BaseAdapter adapter) {
        super.setAdapter(adapter);
        applyColors();
    }

    private void applyColors() {
        ViewGroup items = (ViewGroup) getHsv_menu().getChildAt(0);
        for (int i = 0; mColors1 != null && i < items.getChildCount(); i++) {
            ((TextView) items.getChildAt(i)).setTextColor(mColors1);
        }
    }
}
