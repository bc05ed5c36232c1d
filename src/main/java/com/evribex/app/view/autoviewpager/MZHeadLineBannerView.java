package com.evribex.app.view.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The headline banner: a banner of one-line headlines.
 */
public class MZHeadLineBannerView<T> extends MZBannerView<T> {

    public MZHeadLineBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
