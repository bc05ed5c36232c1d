/*
 * Makes the pull-to-refresh list available under this package name; its one constructor passes
 * context and attributes straight through.
 */
package com.evribex.ui.view.xlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old UI's name for the pull-to-refresh, load-more list (com.seltalio.plugin.live.view.xlist.XListView).
 */
public class XListView extends com.seltalio.plugin.live.view.xlist.XListView {

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
