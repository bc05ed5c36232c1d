/*
 * Adds nothing to MZBannerView: both constructors pass straight through, so paging, looping and
 * pausing on detach work exactly as in the base banner.
 */
package com.evribex.app.view.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The headline carousel of the home feed: a banner whose pages are groups of headlines.
 */
public class MZHeadLineBannerView<T> extends MZBannerView<T> {

    public MZHeadLineBannerView(Context context) {
        super(context);
    }

    public MZHeadLineBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
