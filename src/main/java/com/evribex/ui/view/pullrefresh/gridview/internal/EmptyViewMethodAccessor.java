package com.evribex.ui.view.pullrefresh.gridview.internal;

import android.view.View;

/**
 * Public setEmptyView goes through PullToRefreshBase, while setEmptyViewInternal reaches
 * AdapterView directly.
 */
public interface EmptyViewMethodAccessor {

    /**
     * Calls upto AdapterView.setEmptyView() with the emptyView.
     */
    public void setEmptyViewInternal(View emptyView);

    /**
     * Should call PullToRefreshBase.setEmptyView() which will then automatically call through to
     * setEmptyViewInternal().
     */
    public void setEmptyView(View emptyView);

}
