/*
 * Gives fragments a one-second click filter and a shared failure path for network requests, which
 * ends list refreshing and shows a load-error toast.
 */
package com.evribex.ui.base;

import android.support.v4.app.Fragment;
import android.view.View;

import com.evribex.app.R;
import com.evribex.module.nohttp.callback.IBaseNetRequestQueueCallback;
import com.evribex.util.Util;

import java.util.Calendar;

/**
 * Base of the old version's fragments: answers of the old API (a failed request stops the list's
 * refresh and says so) and clicks that drop a repeat within a second, as BaseFragmentActivity.
 */
public abstract class BaseFragment extends Fragment implements IBaseNetRequestQueueCallback, View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    public final String TAG = getClass().getSimpleName();
    /**
     * Shared by every view that uses this fragment as its listener, so a click on one view blocks
     * clicks on another for a second.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Only accepted clicks move lastClickTime. Clicks at 5000, 5600 and 6001 ms run, drop and
        // run, since a gap of 600 is not over 1000 and a gap of 1001 is.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected void onNoDoubleClick(View v) {
    }

    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
        stopXlistAction();
        // A detached fragment has no activity, and getString would throw, so the toast is skipped
        // then.
        if (getActivity() != null) {
            Util.toast(getActivity(), getString(R.string.load_error));
        }
    }

    /** Ends the list's refresh or load-more. */
    public void stopXlistAction() {
    }
}
