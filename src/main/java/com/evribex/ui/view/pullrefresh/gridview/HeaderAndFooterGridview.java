/*
 * Reports when a scroll comes to rest with the grid's last item on screen, so a caller can show a
 * footer and load the next page. The grid registers itself as its own scroll listener in the
 * constructor and checks the position only when scrolling stops. The caller supplies the callback
 * through setShowFootViewListener.
 */
package com.evribex.ui.view.pullrefresh.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * Grid that tells its listener when it is scrolled to its last row (the place of the footer,
 * where the next page is loaded).
 */
public class HeaderAndFooterGridview extends GridView implements AbsListView.OnScrollListener {

	public interface ShowFootViewListener {
		void showFootView();
	}

	/**
	 * Null until setShowFootViewListener is called; while it is null, scroll stops are ignored.
	 */
	private ShowFootViewListener showFootViewListener;

	public HeaderAndFooterGridview(Context context) {
		this(context, null);
	}

	public HeaderAndFooterGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
		// AbsListView keeps a single scroll listener, so a caller that sets its own listener
		// replaces this one and the footer callback stops firing.
		setOnScrollListener(this);
	}

	public void setShowFootViewListener(ShowFootViewListener listener) {
		this.showFootViewListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Checking only on SCROLL_STATE_IDLE fires once per finished scroll, not on every frame.
		// The count guard matters on an empty grid: getLastVisiblePosition returns -1 there and
		// getCount() - 1 is also -1, so without it the callback would fire.
		if (scrollState == SCROLL_STATE_IDLE && showFootViewListener != null && getCount() > 0
				&& getLastVisiblePosition() == getCount() - 1) {
			showFootViewListener.showFootView();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
