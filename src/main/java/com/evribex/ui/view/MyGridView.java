package com.evribex.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old UI's name for the grid that shows all its rows (com.evribex.app.view.MyGridView).
 */
public class MyGridView extends com.evribex.app.view.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
