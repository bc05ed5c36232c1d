/*
 * Pull-to-refresh and load-more listener for the reply list in DoctorPageReplyFragment. Each event
 * is forwarded to the getBbs method of the host activity, which is either a DoctorPageNewActivity
 * or a GroupPageActivity; under any other host the event is ignored.
 */
package com.evribex.ui.fragment;

import com.evribex.ui.activity.DoctorPageNewActivity;
import com.evribex.ui.activity.GroupPageActivity;
import com.evribex.ui.view.xlist.XListView;

class DoctorPageReplyFragment$1 implements XListView.IXListViewListener {
    final DoctorPageReplyFragment fragment;
    
    DoctorPageReplyFragment$1 (final DoctorPageReplyFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onRefresh() {
        if (this.fragment.getActivity() instanceof DoctorPageNewActivity) {
            ((DoctorPageNewActivity)this.fragment.getActivity()).getBbs(0);
        }
        else if (this.fragment.getActivity() instanceof GroupPageActivity) {
            ((GroupPageActivity)this.fragment.getActivity()).getBbs(0);
        }
    }
    
    @Override
    public void onLoadMore() {
        // The fid of the adapter's last item is passed as the cursor for the next page, while
        // onRefresh passes 0 to start over.
        if (this.fragment.getActivity() instanceof DoctorPageNewActivity) {
            ((DoctorPageNewActivity)this.fragment.getActivity()).getBbs(this.fragment.adapter.getLastItem().getFid());
        }
        else if (this.fragment.getActivity() instanceof GroupPageActivity) {
            ((GroupPageActivity)this.fragment.getActivity()).getBbs(this.fragment.adapter.getLastItem().getFid());
        }
    }
}
