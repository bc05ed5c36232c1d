/*
 * Makes the list class from com.seltalio.plugin.live.view.xlist available under this package name;
 * every constructor passes straight through to that class.
 */
package com.evribex.ui.view.xlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old UI's name for the list that shows all its rows (com.seltalio.plugin.live.view.xlist.MyListView).
 */
public class MyListView extends com.seltalio.plugin.live.view.xlist.MyListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
