// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh, not served): the
// layout as the refresh and load-more listeners receive it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * These return nothing, unlike SmartRefreshLayout's methods, which return the layout for
     * chaining.
     */
    void finishRefresh();

    void finishLoadMore();

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);
}
