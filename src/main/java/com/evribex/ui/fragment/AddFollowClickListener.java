/*
 * Click handler for CircleDiscussFragment that passes the clicked view's id to the fragment's
 * dataEmbeddingPoint and then opens AddFollowActivity from that fragment.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;
import com.evribex.ui.activity.AddFollowActivity;

class AddFollowClickListener extends PerfectClickListener {
	final CircleDiscussFragment fragment;

	AddFollowClickListener(CircleDiscussFragment circleDiscussFragment) {
		fragment = circleDiscussFragment;
	}

	@Override
	protected void onNoDoubleClick(View v) {
		fragment.dataEmbeddingPoint(v.getId());

		fragment.startActivity(new Intent(fragment.getActivity(), AddFollowActivity.class));
	}
}
