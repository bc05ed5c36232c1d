/*
 * Paging listener for the fans and follow list. A refresh reloads from offset 0, while load more
 * asks for data starting at the number of items the adapter already holds.
 */
package com.evribex.ui.activity;

import com.evribex.ui.view.xlist.XListView;

class MyFansAndFollowActivity$1 implements XListView.IXListViewListener {
    final MyFansAndFollowActivity activity;

    MyFansAndFollowActivity$1(MyFansAndFollowActivity myFansAndFollowActivity) {
        this.activity = myFansAndFollowActivity;
    }

    public void onRefresh() {
        this.activity.getData(0);
    }

    public void onLoadMore() {
        // With 20 items loaded, for example, this calls getData(20), so the next page follows the
        // rows already shown.
        this.activity.getData(this.activity.adapter.getCount());
    }
}
