/*
 * Wraps a subclass's data-bound layout in a shell that also holds a loading animation and an error
 * view, and switches between the three with showLoading, showContentView and showError. The
 * content starts hidden while the animation runs. A tap on the error view shows loading and calls
 * onRefresh. Each time the fragment becomes visible to the user, loadData runs.
 */
package com.evribex.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;

/**
 * Base for fragments whose data-bound layout (setContent) sits inside a shared shell with a loading
 * view and an error view, as BaseBindingActivity does for activities. The three show methods keep
 * exactly one of loading, content and error visible; onVisible and onInvisible follow the
 * fragment's visibility hint.
 */
public abstract class BaseDataBindingFragment<SV extends ViewDataBinding> extends BaseFragment {
    /**
     * Set in onCreateView; subclasses reach their views through it from onCreatedView on.
     */
    protected SV bindingView;
    private LinearLayout llProgressBar;
    private View refresh;
    private AnimationDrawable mAnimationDrawable;

    public abstract int setContent();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View shell = inflater.inflate(R.layout.fragment_base_binding, null);
        // setContent must return a data binding layout; otherwise no binding comes back and the
        // next lines fail.
        bindingView = DataBindingUtil.inflate(inflater, setContent(), null, false);
        // Inflating with no parent drops the content root's layout params, so they are set here to
        // fill the RelativeLayout container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);
        RelativeLayout mContainer = (RelativeLayout) shell.findViewById(R.id.container);
        mContainer.addView(bindingView.getRoot());
        llProgressBar = (LinearLayout) shell.findViewById(R.id.ll_progress_bar);
        refresh = shell.findViewById(R.id.ll_error_refresh);
        ImageView img = (ImageView) shell.findViewById(R.id.img_progress);
        // The drawable of img_progress must be an AnimationDrawable, or this cast throws.
        mAnimationDrawable = (AnimationDrawable) img.getDrawable();
        // Started at once, so the animation runs while the content stays hidden, until
        // showContentView or showError stops it.
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
        refresh.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Loading is shown first, so the error view is hidden before onRefresh starts a
                // new load.
                showLoading();
                onRefresh();
            }
        });
        // Content starts hidden; a subclass calls showContentView once its data arrives.
        bindingView.getRoot().setVisibility(View.GONE);
        onCreatedView();
        return shell;
    }

    /** Called once the content is inflated into the shell. */
    public void onCreatedView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The show methods use views made in onCreateView, so they may run only after it. This
        // hint, and so loadData, can come before then.
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        // Runs on every change to visible, not only the first. A subclass that must load once
        // keeps its own flag.
        loadData();
    }

    protected void onInvisible() {
    }

    protected void loadData() {
    }

    protected void onRefresh() {
    }

    protected final void showLoading() {
        // Each check skips a state that is already set. The end state is loading on, with content
        // and error off.
        if (llProgressBar.getVisibility() != View.VISIBLE) {
            llProgressBar.setVisibility(View.VISIBLE);
        }
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
        if (bindingView.getRoot().getVisibility() != View.GONE) {
            bindingView.getRoot().setVisibility(View.GONE);
        }
        if (refresh.getVisibility() != View.GONE) {
            refresh.setVisibility(View.GONE);
        }
    }

    protected final void showContentView() {
        if (llProgressBar.getVisibility() != View.GONE) {
            llProgressBar.setVisibility(View.GONE);
        }
        if (mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        if (refresh.getVisibility() != View.GONE) {
            refresh.setVisibility(View.GONE);
        }
        if (bindingView.getRoot().getVisibility() != View.VISIBLE) {
            bindingView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    protected final void showError() {
        if (llProgressBar.getVisibility() != View.GONE) {
            llProgressBar.setVisibility(View.GONE);
        }
        if (mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        if (refresh.getVisibility() != View.VISIBLE) {
            refresh.setVisibility(View.VISIBLE);
        }
        if (bindingView.getRoot().getVisibility() != View.GONE) {
            bindingView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
    }
}
