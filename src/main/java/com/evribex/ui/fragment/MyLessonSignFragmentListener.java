/*
 * Forwards refresh and load-more of the signed lesson list to MyLessonActivity.getMySign, with
 * offset 0 for refresh and the loaded row count for more.
 */
package com.evribex.ui.fragment;

import com.evribex.ui.activity.MyLessonActivity;
import com.evribex.ui.view.xlist.XListView;

class MyLessonSignFragmentListener implements XListView.IXListViewListener {
	
	
	final MyLessonSignFragment fragment;

	MyLessonSignFragmentListener(
			MyLessonSignFragment myLessonSignFragment) {
		this.fragment = myLessonSignFragment;
	}

	@Override
	public void onRefresh() {
		MyLessonActivity activity = (MyLessonActivity) fragment.getActivity();
		activity.getMySign(0);
	}


	@Override
	public void onLoadMore() {
		MyLessonActivity activity = (MyLessonActivity) fragment.getActivity();
		// For example, 15 loaded rows ask for more from offset 15.
		activity.getMySign(fragment.adapter.getCount());
	}

}
