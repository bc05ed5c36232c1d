package com.evribex.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old UI's name for the horizontal list inside a vertical page (com.seltalio.plugin.live.view.HorizontalRecycleView).
 */
public class HorizontalRecycleView extends com.seltalio.plugin.live.view.HorizontalRecycleView {

    public HorizontalRecycleView(Context context) {
        super(context);
    }

    public HorizontalRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
