/*
 * Raises two requests from scrolling, each guarded by its own busy flag. A refresh starts in
 * overScrollBy when a touch scroll goes past the top edge, which shows as a negative deltaY. A
 * load-more starts in onScroll, which the list calls with its visible range. Each flag is set
 * before its listener runs and cleared only by onRefreshComplete or onLoadMoreComplete, so a
 * caller that never reports completion gets no further requests of that kind.
 */
package com.evribex.app.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that asks for a refresh when pulled down at its top and for more rows when
 * scrolled to its end (while isHaveMoreDate(true) holds), once at a time until the matching
 * ...Complete call.
 */
public class CusListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * False by default, so no load-more request is made until isHaveMoreDate(true) is called.
     */
    private boolean haveMore;
    private boolean refreshing;
    private boolean loadingMore;

    public CusListView(Context context) {
        this(context, null);
    }

    public CusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is its own scroll listener. A later setOnScrollListener call replaces it and
        // stops load-more requests.
        setOnScrollListener(this);
    }

    public void setonRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setonLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void isHaveMoreDate(boolean haveMore) {
        this.haveMore = haveMore;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (isTouchEvent && deltaY < 0 && !refreshing && refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh();
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last visible row reaches the end, e.g. first visible 10 plus 5 visible
        // rows against 15 in total. An empty list, with a total of 0, never asks for more.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && haveMore && !loadingMore && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
