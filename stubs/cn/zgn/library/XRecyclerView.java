// Stand-in for XRecyclerView (cn.zgn.library, not served): a RecyclerView that shows header views
// above its adapter's items, asks its LoadingListener to refresh when pulled down at the top and
// to load more when scrolled to the end, and waits for refreshComplete before asking again.
package cn.zgn.library;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    /** View types of the header views; the wrapped adapter's own types stay as they are. */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final int mTouchSlop;
    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mBusy;
    private float mDownY;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (getLayoutManager() == null) setLayoutManager(new LinearLayoutManager(context));
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** The refresh or load asked for has ended: the next pull or end of list asks again. */
    public void refreshComplete() {
        mBusy = false;
    }

    /** Refreshes as a pull at the top would, after going back to the top when asked to. */
    public void performPullRefresh(boolean scrollToTop) {
        if (scrollToTop) scrollToPosition(0);
        if (mPullRefreshEnabled && !mBusy && mLoadingListener != null) {
            mBusy = true;
            mLoadingListener.onRefresh();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A downward move of four touch slops at the top starts the refresh during the move, while
        // XRecyclerView drags its header down and refreshes only on release.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mTouchSlop * 4
                && mPullRefreshEnabled && !mBusy && mLoadingListener != null && !canScrollVertically(-1)) {
            mBusy = true;
            mLoadingListener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mLoadingMoreEnabled && !mBusy && mLoadingListener != null
                && !canScrollVertically(1) && getAdapter() != null && getAdapter().getItemCount() > mHeaderViews.size()) {
            mBusy = true;
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /** The header views, then the items of the adapter given to setAdapter. */
    private class HeaderAdapter extends Adapter<ViewHolder> {

        private final Adapter mAdapter;

        @SuppressWarnings("unchecked")
        HeaderAdapter(Adapter adapter) {
            mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Only views from addHeaderView come before the items, and no refresh header or
            // load-more footer is added. XRecyclerView, by contrast, puts its own refresh header
            // first and its loading footer last.
            if (position < mHeaderViews.size()) return HEADER_TYPE + position;
            return mAdapter.getItemViewType(position - mHeaderViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + mHeaderViews.size()) {
                View header = mHeaderViews.get(viewType - HEADER_TYPE);
                if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
                return new ViewHolder(header) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= mHeaderViews.size()) mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
        }
    }
}
