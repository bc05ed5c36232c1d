/*
 * Forwards the XListView's pull-refresh and load-more to the hosting DoctorPageActivity's getData.
 * Refresh passes 0, and load-more passes the fid of the adapter's last item, so paging is keyed by
 * that item's id. The fragment must be attached to a DoctorPageActivity for the cast to hold.
 */
package com.evribex.ui.fragment;

import com.evribex.ui.activity.DoctorPageActivity;
import com.evribex.ui.view.xlist.XListView;

class DoctorPageListener implements XListView.IXListViewListener {
    final DoctorPageFragment fragment;
    DoctorPageListener(DoctorPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ((DoctorPageActivity) fragment.getActivity()).getData(0);
    }

    @Override
    public void onLoadMore() {
        ((DoctorPageActivity) fragment.getActivity()).getData(fragment.qaAndExampleListAdapter.getLastItem().getFid());
    }
}
