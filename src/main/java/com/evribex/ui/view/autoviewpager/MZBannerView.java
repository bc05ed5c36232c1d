package com.evribex.ui.view.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old UI's name for the turning banner (com.evribex.app.view.autoviewpager.MZBannerView).
 */
public class MZBannerView<T> extends com.evribex.app.view.autoviewpager.MZBannerView<T> {

    public MZBannerView(Context context) {
        super(context);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
