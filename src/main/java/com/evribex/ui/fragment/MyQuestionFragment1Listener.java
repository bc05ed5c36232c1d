/*
 * Routes refresh and load-more to MyQuestionActivity: to getMyQuestion when the fragment's index
 * is 0, and to getMyReply when it is 1.
 */
package com.evribex.ui.fragment;

import com.evribex.ui.activity.MyQuestionActivity;
import com.evribex.ui.view.xlist.XListView;

class MyQuestionFragment1Listener implements XListView.IXListViewListener {
	
	
	final MyQuestionFragment1 fragment;

	MyQuestionFragment1Listener(
			MyQuestionFragment1 myQuestionFragment1) {
		this.fragment = myQuestionFragment1;
	}


	@Override
	public void onRefresh() {
		// Any index other than 0 or 1 makes both callbacks do nothing.
		if(fragment.index ==0){
			MyQuestionActivity activity = (MyQuestionActivity) fragment.getActivity();
			activity.getMyQuestion(0);
		}else if(fragment.index ==1){
			MyQuestionActivity activity = (MyQuestionActivity) fragment.getActivity();
			activity.getMyReply(0);
		}
	}


	@Override
	public void onLoadMore() {
		if(fragment.index ==0){
			MyQuestionActivity activity = (MyQuestionActivity) fragment.getActivity();
			// The offset is the number of rows already in the adapter; for example, 8 questions
			// shown asks from 8.
			activity.getMyQuestion(fragment.adapter.getCount());
		}else if(fragment.index ==1){
			MyQuestionActivity activity = (MyQuestionActivity) fragment.getActivity();
			activity.getMyReply(fragment.adapter.getCount());
		}
	}

}
