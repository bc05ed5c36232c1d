/*
 * Base fragment that inflates its layout once, keeps it in mContentView and reuses it whenever the
 * view is recreated. The view is handed to doCreateEvent on first inflation and to doDestroyEvent
 * on destroy. Resume and pause are final and forward to hooks. Clicks go through the same
 * one-second per-view debounce as the activity base before reaching onNoDoubleClick.
 */
package com.seltalio.plugin.afinal.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltalio.plugin.afinal.log.ELog;

import java.util.Calendar;

/**
 * The fragment base.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();

    protected View mContentView;

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int lastClickViewId = -1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and doCreateEvent run only the first time; later calls return the cached view.
        if (mContentView == null) {
            try {
                mContentView = inflater.inflate(getLayoutId(), null);
                doCreateEvent(mContentView);
            } catch (Exception e) {
                ELog.e("初始化失败。", e);
            }
        }
        // A cached view may still be attached to its previous container, and a view cannot have
        // two parents, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        if (parent != null) {
            parent.removeView(mContentView);
        }
        return mContentView;
    }

    @Override
    public final void onResume() {
        // Hook exceptions are logged, not rethrown.
        super.onResume();
        try {
            doResumeEvent();
        } catch (Exception e) {
            Log.e(TAG, "未知异常", e);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            doPauseEvent();
        } catch (Exception e) {
            Log.e(TAG, "未知异常", e);
        }
    }

    @Override
    public final void onClick(View v) {

        long currentTime = Calendar.getInstance().getTimeInMillis();
        int id = v.getId();
        if (lastClickViewId != id) {
            lastClickViewId = id;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
            return;
        }
        if (currentTime - lastClickTime > BaseFragment.MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike resume and pause, exceptions from this hook are not caught.
        doDestroyEvent(mContentView);
    }

    /**
     * 获取布局资源
     */
    public abstract int getLayoutId();

    protected void doCreateEvent(View contentView) {

    }

    protected void doResumeEvent() {

    }

    protected void doDestroyEvent(View contentView) {

    }

    protected void doPauseEvent() {

    }

    protected void onNoDoubleClick(View v) {
    }
}
