/*
 * Forwards pull-to-refresh and load-more from a GroupPageFragment's list to its host, which must
 * be a GroupPageActivity: refresh reloads from 0, and load-more continues from the fid of the
 * adapter's last item.
 */
package com.evribex.ui.fragment;

import com.evribex.ui.activity.GroupPageActivity;
import com.evribex.ui.view.xlist.XListView;

class GroupPageFragmentListener implements XListView.IXListViewListener {
    final GroupPageFragment fragment;

    GroupPageFragmentListener(GroupPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ((GroupPageActivity) fragment.getActivity()).getData(0);
    }

    @Override
    public void onLoadMore() {
        ((GroupPageActivity) fragment.getActivity()).getData(fragment.qaAndExampleListAdapter.getLastItem().getFid());
    }
}
