/*
 * Auto-paging banner: a RelativeLayout wrapping its own ViewPager, whose adapter builds one page
 * per data item through a holder from the creator. start posts a delayed runnable on a Handler
 * bound to the thread that built the view. The runnable advances one page, wrapping to the first,
 * and re-posts itself while the running flag is set. pause clears the flag and removes pending
 * posts, and detaching from the window pauses too.
 */
package com.evribex.app.view.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evribex.app.view.autoviewpager.holder.MZHolderCreator;
import com.evribex.app.view.autoviewpager.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one page per data item, each built by a holder from the creator, turning to the next
 * page every few seconds between start and pause.
 */
public class MZBannerView<T> extends RelativeLayout {
    private static final int DELAYED_TIME = 3000;
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler();
    /**
     * The list is held by reference, never copied, so the adapter reads the caller's list.
     */
    private List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mCreator;
    private boolean mRunning;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            // With one page or none, the runnable does not re-post, and paging stays off until
            // start is called again.
            if (mRunning && count > 1) {
                // The modulo wraps the index; for example, with 3 pages, page 2 goes to page 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                mHandler.postDelayed(this, DELAYED_TIME);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one page per item of datas, made by the holders of creator.
     */
    public void setPages(List<T> datas, MZHolderCreator creator) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mCreator = creator;
        mViewPager.setAdapter(new BannerPagerAdapter());
    }

    public void start() {
        // Clearing first keeps only one pending post, so calling start twice never doubles the
        // paging speed.
        pause();
        mRunning = true;
        mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
    }

    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh holder, whose view is created before the item is bound.
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mDatas.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes a data change rebuild all pages instead of
            // keeping stale ones.
            return POSITION_NONE;
        }
    }
}
