package com.evribex.ui.view.pullrefresh;

import android.content.Context;
import android.widget.ScrollView;

/**
 * The scroll view that PullToRefreshMyScrollView pulls.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }
}
