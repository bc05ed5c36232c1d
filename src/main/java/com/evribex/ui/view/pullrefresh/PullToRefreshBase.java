package com.evribex.ui.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around a scrollable view (made by the subclass): pulled down at its top it
 * shows a header and, let go far enough, asks its listener to refresh; pulled up at its bottom it
 * shows a footer and asks to load more. The caller ends either with on...RefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** A pull moves the header by a part of the finger's way. */
    private static final float FRICTION = 2.5f;

    protected T mRefreshableView;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mTouchSlop;
    private final int mRefreshHeight;
    private OnRefreshListener<T> mRefreshListener;
    private ILoadingLayout.State mPullDownState = ILoadingLayout.State.NONE;
    private ILoadingLayout.State mPullUpState = ILoadingLayout.State.NONE;
    private CharSequence mLastUpdatedLabel;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderView = createStateView(context);
        mFooterView = createStateView(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView createStateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff666666);
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mRefreshListener = listener;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        mLastUpdatedLabel = label;
    }

    public void onPullDownRefreshComplete() {
        mPullDownState = ILoadingLayout.State.RESET;
        setStateHeight(mHeaderView, 0);
    }

    public void onPullUpRefreshComplete() {
        mPullUpState = ILoadingLayout.State.RESET;
        setStateHeight(mFooterView, 0);
    }

    private boolean isRefreshing() {
        return mPullDownState == ILoadingLayout.State.REFRESHING || mPullUpState == ILoadingLayout.State.REFRESHING;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (dy > mTouchSlop && isReadyForPullDown()) {
                    mPulling = 1;
                } else if (dy < -mTouchSlop && isReadyForPullUp()) {
                    mPulling = -1;
                }
                break;
        }
        return mPulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPulling == 0) {
            return false;
        }
        int pulled = (int) (Math.abs(event.getY() - mDownY) / FRICTION);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                ILoadingLayout.State state = pulled >= mRefreshHeight
                        ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH;
                if (mPulling > 0) {
                    mPullDownState = state;
                    showState(mHeaderView, pulled, state, "下拉刷新");
                } else {
                    mPullUpState = state;
                    showState(mFooterView, pulled, state, "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = pulled >= mRefreshHeight && event.getAction() == MotionEvent.ACTION_UP;
                if (mPulling > 0) {
                    if (release) {
                        mPullDownState = ILoadingLayout.State.REFRESHING;
                        showState(mHeaderView, mRefreshHeight, mPullDownState, "正在刷新...");
                        if (mRefreshListener != null) {
                            mRefreshListener.onPullDownToRefresh(this);
                        }
                    } else {
                        onPullDownRefreshComplete();
                    }
                } else {
                    if (release) {
                        mPullUpState = ILoadingLayout.State.REFRESHING;
                        showState(mFooterView, mRefreshHeight, mPullUpState, "正在加载...");
                        if (mRefreshListener != null) {
                            mRefreshListener.onPullUpToRefresh(this);
                        }
                    } else {
                        onPullUpRefreshComplete();
                    }
                }
                mPulling = 0;
                return true;
        }
        return true;
    }

    private void showState(TextView view, int height, ILoadingLayout.State state, String text) {
        if (state == ILoadingLayout.State.RELEASE_TO_REFRESH) {
            text = view == mHeaderView ? "松开刷新" : "松开加载";
        }
        if (view == mHeaderView && mLastUpdatedLabel != null) {
            text = text + "\n最后更新: " + mLastUpdatedLabel;
        }
        view.setText(text);
        setStateHeight(view, height);
    }

    private void setStateHeight(View view, int height) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }
}
