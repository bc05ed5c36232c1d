// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): a SwipeRefreshLayout
// around one child. Pulling down at the top refreshes; dragging up when the child cannot scroll
// further down loads more. It keeps the refreshing, loading and enabled states.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private final int mTouchSlop;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) listener);
        setOnLoadMoreListener(listener);
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
    }

    /**
     * Load more starts only when a finger drags upward past the touch slop while the last child
     * cannot scroll down, unlike SmartRefreshLayout, which by default also loads on its own once a
     * list is scrolled to its end.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop) {
            View child = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
            if (mEnableLoadMore && !mLoading && !isRefreshing() && mLoadMoreListener != null
                    && child != null && !child.canScrollVertically(1)) {
                mLoading = true;
                mLoadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
