/*
 * ListView whose onMeasure swaps the height spec for AT_MOST with a very large limit, so it
 * measures tall enough for all its rows instead of scrolling them.
 */
package com.seltalio.plugin.live.view;

import android.widget.ListView;

public class MyListView extends ListView {

    public MyListView(android.content.Context context,
                      android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyListView(android.content.Context context,
                      android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(android.content.Context context) {
        super(context);
    }

    /**
     * The shift keeps the size clear of the top bits MeasureSpec uses for the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按最大值测量，使列表完整展开
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
