/*
 * List listener for FoundDepartmentActivity: a refresh calls getData with 0, and load-more calls
 * it with the adapter's current item count, for example 20 after twenty items are listed.
 */
package com.evribex.ui.activity;

import com.evribex.ui.view.xlist.XListView;

class FoundDepartmentRefreshListener implements XListView.IXListViewListener {
    final FoundDepartmentActivity activity;

    FoundDepartmentRefreshListener(FoundDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.getData(0);
    }

    @Override
    public void onLoadMore() {
        this.activity.getData(this.activity.adapter.getCount());
    }
}
