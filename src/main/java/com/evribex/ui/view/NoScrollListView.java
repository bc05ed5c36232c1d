package com.evribex.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.seltalio.plugin.live.view.MyListView;

/**
 * The old UI's name for the list that measures all of its rows (MyListView).
 */
public class NoScrollListView extends MyListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
