/*
 * On a tab click, passes the view id to the discuss fragment's dataEmbeddingPoint, then moves its
 * pager to the clicked view's index in the fragment's tabs.
 */
package com.evribex.ui.fragment;

import android.view.View;

import com.evribex.callback.PerfectClickListener;

class TabClickListener extends PerfectClickListener {
	final CircleDiscussFragment fragment;

    TabClickListener(CircleDiscussFragment circleDiscussFragment) {
        fragment = circleDiscussFragment;
    }

    @Override
    protected void onNoDoubleClick(View v) {
		fragment.dataEmbeddingPoint(v.getId());

		fragment.pager.setCurrentItem(fragment.tabs.indexOf(v));
	}
}
