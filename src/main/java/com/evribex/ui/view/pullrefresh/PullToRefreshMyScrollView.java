/*
 * Adapts MyScrollView to PullToRefreshBase by supplying the scrolled view and the tests for
 * whether it sits at its top or bottom edge.
 */
package com.evribex.ui.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PullToRefreshMyScrollView extends PullToRefreshBase<MyScrollView> {

    public PullToRefreshMyScrollView(Context context) {
        this(context, null);
    }

    public PullToRefreshMyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshMyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected MyScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new MyScrollView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        // A pull down is allowed only when the view is scrolled to its very top.
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        View scrollViewChild = mRefreshableView.getChildAt(0);
        if (null != scrollViewChild) {
            // Bottom is reached when the scroll offset is at least the child's height minus this
            // layout's height; e.g. a child of 1500 in a 600 layout needs scrollY of 900 or more.
            return mRefreshableView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
        }
        return false;
    }

}
