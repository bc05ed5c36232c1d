/*
 * Turns touches and scrolls into requests. onTouchEvent records where a touch began; on release at
 * the top, after a pull longer than PULL_DISTANCE, it calls onRefresh. onScrollStateChanged calls
 * onLoadMore when scrolling stops with the last item visible. The refreshing and loadingMore flags
 * block repeats until stopRefresh or stopLoadMore clears them, so the listener has to call those
 * when its work ends.
 */
package com.seltalio.plugin.live.view.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks its listener to refresh when pulled down from its top, and, when loading more
 * is on, to load more when scrolled to its end; pulling down can be turned off. stopRefresh and stopLoadMore end a request.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Measured in raw pixels, not dp, so the physical pull needed is shorter on denser screens.
     */
    private static final float PULL_DISTANCE = 120f;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private boolean pullLoadEnable = true;
    private boolean pullRefreshEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 means no touch down has been seen, and a release checks it so that an up without a
     * matching down never refreshes.
     */
    private float downY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list registers itself through super; a later setOnScrollListener call would replace
        // it and stop load-more.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // At the top means the first item is visible and its top has not scrolled above
                // the padding, or the list has no children.
                boolean atTop = getFirstVisiblePosition() == 0
                        && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
                // Example: down at y 400 and up at y 560 is a pull of 160, more than 120, so
                // onRefresh runs; an up at 500, a pull of 100, does nothing.
                if (pullRefreshEnable && downY >= 0 && atTop && ev.getRawY() - downY > PULL_DISTANCE && !refreshing && listener != null) {
                    refreshing = true;
                    listener.onRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This runs only in the idle state, so a fling that reaches the end triggers one load when
        // it stops; getCount includes any header and footer rows.
        if (scrollState == SCROLL_STATE_IDLE && pullLoadEnable && !loadingMore && listener != null
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
