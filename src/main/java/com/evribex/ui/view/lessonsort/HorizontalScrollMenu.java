package com.evribex.ui.view.lessonsort;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old UI's name for the menu of titles over swiped pages (com.evribex.app.view.category.HorizontalScrollMenu).
 */
public class HorizontalScrollMenu extends com.evribex.app.view.category.HorizontalScrollMenu {
    private boolean swiped = true;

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
}
