package com.evribex.ui.view.lessonsort;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old UI's name for the menu of titles over swiped pages (com.evribex.app.view.category.HorizontalScrollMenu).
 */
public class HorizontalScrollMenu extends com.evribex.app.view.category.HorizontalScrollMenu {

    public HorizontalScrollMenu(Context context) {
        super(context);
    }

    public HorizontalScrollMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
