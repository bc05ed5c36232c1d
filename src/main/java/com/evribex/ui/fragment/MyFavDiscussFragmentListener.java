/*
 * Connects pull-to-refresh and load-more on the favorite discussions list to
 * MyFavActivity.getFavDiscuss, using the number of loaded rows as the offset.
 */
package com.evribex.ui.fragment;

import com.evribex.ui.activity.MyFavActivity;
import com.evribex.ui.view.xlist.XListView;

class MyFavDiscussFragmentListener implements XListView.IXListViewListener {
	
	
	final MyFavDiscussFragment fragment;

	MyFavDiscussFragmentListener(
			MyFavDiscussFragment favDiscussFragment) {
		this.fragment = favDiscussFragment;
	}


	@Override
	public void onRefresh() {
		MyFavActivity activity = (MyFavActivity) fragment.getActivity();
		// Refresh always starts from offset 0.
		activity.getFavDiscuss(0);
	}


	@Override
	public void onLoadMore() {
		MyFavActivity activity = (MyFavActivity) fragment.getActivity();
		// Load-more asks from the current row count; for example, 20 rows shown requests from 20.
		// The host must be MyFavActivity, or the cast throws.
		activity.getFavDiscuss(fragment.adapter.getCount());
	}

}
