/*
 * A ListView that measures itself tall enough to show every row, so it can sit inside a ScrollView
 * without scrolling on its own.
 */
package com.seltalio.plugin.live.view.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context) {
        super(context);
    }

    /**
     * 重写该方法，使ListView自适应
     *
     * ScrollView中嵌套ListView而列表只显示其中一行的解决办法
     *
     * 因为ListView是支持滚动的，所以在处理onMeasure事件的时候要把它自身高度放空置为默认值。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec; AT_MOST with that
        // bound lets ListView measure the total height of all its rows.
        int heightSpecification = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpecification);
    }
}
