/*
 * Forwards a SearchBbsFragment's list callbacks to the hosting SearchActivity's searchBbs. Refresh
 * uses offset 0 and load-more uses the adapter's current item count. Under any other activity the
 * callbacks do nothing.
 */
package com.evribex.ui.fragment;

import com.evribex.ui.activity.SearchActivity;
import com.evribex.ui.view.xlist.XListView;

class SearchBbsRefreshListener implements XListView.IXListViewListener {

	private final SearchBbsFragment fragment;

	SearchBbsRefreshListener(SearchBbsFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onRefresh() {
		if (fragment.getActivity() instanceof SearchActivity) {
			((SearchActivity) fragment.getActivity()).searchBbs(0);
		}

	}

	@Override
	public void onLoadMore() {
		if (fragment.getActivity() instanceof SearchActivity) {
			((SearchActivity) fragment.getActivity()).searchBbs(fragment.adapter.getCount());
		}

	}

}
