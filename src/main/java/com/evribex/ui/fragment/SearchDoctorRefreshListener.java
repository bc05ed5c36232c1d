/*
 * Forwards a SearchDoctorFragment's list callbacks to the hosting SearchActivity's searchUser.
 * Refresh asks for offset 0 and load-more asks for the adapter's current item count. Under any
 * other host activity both callbacks do nothing.
 */
package com.evribex.ui.fragment;

import com.evribex.ui.activity.SearchActivity;
import com.evribex.ui.view.xlist.XListView;

class SearchDoctorRefreshListener implements XListView.IXListViewListener {

	private final SearchDoctorFragment fragment;

	SearchDoctorRefreshListener(SearchDoctorFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onRefresh() {
		if (fragment.getActivity() instanceof SearchActivity) {
			((SearchActivity) fragment.getActivity()).searchUser(0);
		}

	}

	@Override
	public void onLoadMore() {
		if (fragment.getActivity() instanceof SearchActivity) {
			((SearchActivity) fragment.getActivity()).searchUser(fragment.adapter.getCount());
		}

	}

}
