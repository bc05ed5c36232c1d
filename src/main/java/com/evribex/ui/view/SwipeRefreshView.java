/*
 * Adds pull-up load-more for an inner ListView to the support pull-to-refresh layout. onLayout
 * finds the list and installs a scroll listener that enables pull-to-refresh only while the list
 * sits exactly at its top. Touch dispatch records drag positions. On moves and on scroll-state
 * changes, canLoadMore checks for an upward drag at the last item; loadData then shows a footer
 * and calls the load listener, and the load lasts until the caller ends it with setLoading(false).
 */
package com.evribex.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evribex.util.ViewUtil;

import java.util.List;

public class SwipeRefreshView extends SwipeRefreshLayout {
	private ListView mListView;
	/**
	 * Set in onLayout only when the first child is a ViewGroup; canChildScrollUp uses it only when
	 * it is also an AbsListView.
	 */
	private View view;
	
	/**
	 * Y of the last ACTION_DOWN and of the latest move or up; down minus up is the upward drag
	 * distance.
	 */
	private float mDownY;
	private float mUpY;
	//加载更多的视图
	private final View mFooterView;
	//识别为滑动的最小距离
	private final int mScaledTouchSlop;
	
	private OnRefreshListener onRefreshListener;
	//判断更多是否可用
	private boolean PullLoadMoreEnable=true;
	//是否正在加载更多
	private boolean isLoading;
	private OnLoadListener mOnLoadListener;

	public void setViewGroup(View view) {
		this.view = view;
	}

	public SwipeRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mFooterView = new LoadMoreFootView(context,"努力加载中...");
		mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean canChildScrollUp() {
		boolean canScrollUp;
		if (view != null && view instanceof AbsListView) {
			final AbsListView gridView = (AbsListView) view;
			// It can scroll up when an item past position 0 is first, or when item 0's top sits
			// above the top padding; an empty list reports false.
			canScrollUp = gridView.getChildCount() > 0 && (gridView.getFirstVisiblePosition() > 0 || gridView.getChildAt(0).getTop() < gridView.getPaddingTop());
		} else {
			canScrollUp = super.canChildScrollUp();
		}
		return canScrollUp;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Searches until a list is found, then keeps it for later layouts; the direct first child
		// wins, otherwise the first visible ListView among the descendants.
		if(mListView == null) {
			if(getChildCount() > 0) {
				if(!(getChildAt(0) instanceof ListView)) {
					List<View> allChildView = ViewUtil.getAllChildView(this);
					for(View v : allChildView) {
						if(v instanceof ListView && v.getVisibility() == View.VISIBLE) {
							mListView = (ListView) v;
							setListViewOnScroll();
							break;
						}
					}
				} else {
					mListView = (ListView) getChildAt(0);
					setListViewOnScroll();
				}

				if(getChildAt(0) instanceof ViewGroup) {
					setViewGroup(getChildAt(0));
				}
			}
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			mDownY=ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			mUpY=ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			mUpY=ev.getY();
			if (canLoadMore()) {
				loadData();
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * 判断是否滑动到顶部。
	 * @return
	 */
	private boolean isScrolledToTop() {
		boolean condition = false;
		if(mListView!=null&&mListView.getAdapter()!=null){
			condition = mListView.getFirstVisiblePosition() == 0 ;
		}
		return condition;
	}

	/**
	 * 判断是否到底部
	 * @return
	 */
	private boolean canLoadMore() {
		//是否向上滑动
		boolean condition1= (mDownY-mUpY)>=mScaledTouchSlop;		
		// Example for the drag test: with a 16 px slop, a down at y 800 and a move to y 780 give
		// 20, an upward drag that passes; a downward drag gives a negative value and fails.
		boolean condition2 = false;
		if(mListView!=null&&mListView.getAdapter()!=null){			
			condition2 = mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1);
		}		
		//如果没在加载更多，设置condition3为true,否则为false
		boolean condition3 = !isLoading;
		return  (condition1 && condition2 && condition3&&PullLoadMoreEnable);
	}

	/**
	 * 开始加载数据
	 */
	private void loadData() {
		if (mOnLoadListener != null) {
			//设置状态
			isLoading=true;
			setLoading(true);
			mOnLoadListener.onLoadMore();
		}			
	}

	/**
	 * 加载完毕
	 * @param loading
	 */
	public void setLoading(boolean loading) {
		isLoading = loading;
		if (isLoading) {
			// The footer is added only when the list has no footers yet, and as a non-selectable
			// row.
			if (mListView!=null&&mListView.getFooterViewsCount() == 0) {
				mListView.addFooterView(mFooterView, null, false);
			}
		} else {
			if (mListView!=null) {				
				mListView.removeFooterView(mFooterView);
			}
			// Zeroing both keeps a finished drag from starting another load: later moves give a
			// negative distance until a new ACTION_DOWN.
			mDownY=0;
			mUpY=0;
		}
	}
	
	/**
	 * 监听ListView是否滚动到顶端
	 */
	private void setListViewOnScroll() {
		if (mListView != null) {
			mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// Lets a fling that reaches the bottom after the finger lifts still start a
					// load.
					if(canLoadMore()){
						loadData();
					}
				}
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					boolean enable = false;
					if (mListView != null && mListView.getChildCount() > 0) {
						boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
						boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;
						enable = firstItemVisible && topOfFirstItemVisible;
					}
					setEnabled(enable);
				}
			});
		}
	}

	/**
	 * 回调函数，用于通知主体开始加载数据。
	 */
	public static interface OnLoadListener {
		public void onLoadMore();
	}

	/**
	 * 设置加载更多的监听器
	 */
	public void setOnLoadListener(OnLoadListener listener) {
		mOnLoadListener=listener;
	}

	@Override
	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
		// Kept so that getOnRefreshListener can return it.
		super.setOnRefreshListener(onRefreshListener);
	}

	public OnRefreshListener getOnRefreshListener() {
		return onRefreshListener;
	}

	public boolean isPullLoadMoreEnable() {
		return PullLoadMoreEnable;
	}

	public void setPullLoadMoreEnable(boolean pullLoadMoreEnable) {
		PullLoadMoreEnable = pullLoadMoreEnable;
	}
	public interface OnShowTitle{
		public void onShowTitle();
	}

}
