/*
 * Forwards refresh and load-more of the lesson record list to MyLessonActivity.getRecording, with
 * offset 0 for refresh and the loaded row count for more.
 */
package com.evribex.ui.fragment;

import com.evribex.ui.activity.MyLessonActivity;
import com.evribex.ui.view.xlist.XListView;

class MyLessonRecordFragmentListener implements XListView.IXListViewListener {
	
	
	final MyLessonRecordFragment fragment;

	MyLessonRecordFragmentListener(
			MyLessonRecordFragment myLessonRecordFragment) {
		this.fragment = myLessonRecordFragment;
	}


	@Override
	public void onRefresh() {
		MyLessonActivity activity = (MyLessonActivity) fragment.getActivity();
		activity.getRecording(0);
	}

	@Override
	public void onLoadMore() {
		// The cast requires MyLessonActivity as host; any other host throws ClassCastException.
		MyLessonActivity activity = (MyLessonActivity) fragment.getActivity();
		activity.getRecording(fragment.adapter.getCount());
	}

}
