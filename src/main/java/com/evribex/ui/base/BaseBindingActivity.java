/*
 * Base activity that wraps a subclass's data-binding layout in a shared frame holding a title bar,
 * a looping loading animation and an error view with a refresh action. The final setContentView
 * builds this frame and then calls the initData, initView and setListener hooks, in that order.
 * Screen state moves between loading, content and error through showLoading, showContentView and
 * showError, each of which shows one of the three areas and hides the other two. Each of the three
 * shows or hides the progress, content and error views, so those methods and the hooks depend on
 * setContentView having run first.
 */
package com.evribex.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.databinding.ActivityBaseBindingBinding;
import com.evribex.callback.PerfectClickListener;
import com.evribex.ui.view.TitleBar;
import com.evribex.util.StringUtil;

public abstract class BaseBindingActivity<SV extends ViewDataBinding> extends BaseFragmentActivity {
    private LinearLayout llProgressBar;// 进度框
    private View refresh;// 没有数据、网络加载失败时显示
    protected SV bindingView;
    private AnimationDrawable mAnimationDrawable;// loading加载动画
    protected TitleBar titleBar;// 标题栏
    private ActivityBaseBindingBinding mBaseBinding;

    /**
     * The cast is unchecked, so a mismatch between the id's view and the caller's expected type
     * fails with ClassCastException at the call site.
     */
    protected <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        // Both layouts are inflated without a parent, so the content root gets no layout params
        // from a container.
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_binding, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        // Match-parent params are set by hand so the content fills the container it is added to
        // below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);

        RelativeLayout mContainer = (RelativeLayout) mBaseBinding.getRoot().findViewById(R.id.container);
        mContainer.addView(bindingView.getRoot());
        // Goes through the window directly, because calling this overridden final method again
        // would recurse.
        getWindow().setContentView(mBaseBinding.getRoot());
        // These lookups only work once the base layout is the window's content, which is why they
        // follow the line above.
        llProgressBar = getView(R.id.ll_progress_bar);
        refresh = getView(R.id.ll_error_refresh);
        ImageView img = getView(R.id.img_progress);
        // Assumes the progress image's drawable is an AnimationDrawable; any other drawable type
        // throws ClassCastException here.
        mAnimationDrawable = (AnimationDrawable) img.getDrawable();
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
        setToolBar();
        // The refresh view shows the loading state before calling onRefresh, so a subclass only
        // has to load data and then call showContentView or showError.
        refresh.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showLoading();
                onRefresh();
            }
        });
        // Content stays hidden until a subclass calls showContentView.
        bindingView.getRoot().setVisibility(View.GONE);
        // The hooks run last so that bindingView, titleBar and the state views already exist when
        // subclasses use them.
        initData();
        initView();
        setListener();
    }

    /**
     * 设置标题栏
     */
    protected void setToolBar() {
        // Left and right clicks pass the title bar's own text views to overridable handlers; by
        // default the left one acts as back and the right one does nothing.
        titleBar = mBaseBinding.titleBar;
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBarLeftMenuClicked(titleBar.getmTvLeft());
            }
        });
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBarRightMenuClicked(titleBar.getmTvRight());
            }
        });
    }

    protected void onTitleBarLeftMenuClicked(final TextView textView) {//导航栏左边点击事件
        onBackPressed();
    }

    protected void onTitleBarRightMenuClicked(final TextView textView) {//导航栏右边事件
    }

    /**
     * A blank title clears the title bar text rather than leaving the previous title.
     */
    public void setTitle(String title) {
        if (StringUtil.isNotBlank(title)) {
            mBaseBinding.titleBar.setTitle(title);
        } else {
            mBaseBinding.titleBar.setTitle("");
        }
    }

    /**
     * 显示加载条
     */
    protected final void showLoading() {
        // Each check skips a visibility change or animation call that would not change anything.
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

    /**
     * 显示内容
     */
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

    /**
     * 显示错误提示和刷新按钮
     */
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

    /**
     * Called after a refresh click has already switched to the loading state; empty by default.
     */
    protected void onRefresh() {
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void setListener();

    /**
     * Empty by default; subclasses override it to handle responses.
     */
    @Override
    public void onNetRequestSuccess(int what, String result) {

    }
}
