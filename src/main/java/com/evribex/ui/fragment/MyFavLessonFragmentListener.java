/*
 * Sends refresh and load-more on the lesson list to whichever of SearchActivity or MyFavActivity
 * hosts the fragment, with offset 0 or the loaded row count.
 */
package com.evribex.ui.fragment;

import com.evribex.ui.activity.MyFavActivity;
import com.evribex.ui.activity.SearchActivity;
import com.evribex.ui.view.xlist.XListView;

class MyFavLessonFragmentListener implements XListView.IXListViewListener {
	
	
	final MyFavLessonFragment fragment;

	MyFavLessonFragmentListener(
			MyFavLessonFragment favLessonFragment) {
		this.fragment = favLessonFragment;
	}


	@Override
	public void onRefresh() {
		// Each host type is checked separately, so under any other host the callback does nothing.
		if (fragment.getActivity() instanceof  SearchActivity)
			((SearchActivity) fragment.getActivity()).searchLiving(0);

		if (fragment.getActivity() instanceof  MyFavActivity)
			((MyFavActivity) fragment.getActivity()).getMyFavCourse(0);

	}


	@Override
	public void onLoadMore() {
		if (fragment.getActivity() instanceof  SearchActivity)
			((SearchActivity) fragment.getActivity()).searchLiving(fragment.adapter.getCount());
		if (fragment.getActivity() instanceof  MyFavActivity)
			((MyFavActivity) fragment.getActivity()).getMyFavCourse(fragment.adapter.getCount());
	}

}
