/*
 * Footer for paged lists that shows a frame animation with a hint and switches between loading,
 * finished and no-more states. The layout comes from data binding, and afterwards only the
 * binding's hint text and image view are changed. A new footer starts visible with its animation
 * running; the host then drives it through setState, and reSet simply hides it.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evribex.app.R;
import com.evribex.app.databinding.ViewLoadmoreFootviewBinding;
import com.evribex.util.StringUtil;

public class LoadMoreFootView extends FrameLayout {

    public LoadMoreFootView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The only constructor that sets hintText, assigned before init so the first bound hint uses
     * it; the others start with an empty hint.
     */
    public LoadMoreFootView(@NonNull Context context, String hintText) {
        super(context);
        this.context = context;
        this.hintText = hintText;
        init();
    }

    public LoadMoreFootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LoadMoreFootView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }



    /**
     * Values accepted by setState; any other value leaves the footer unchanged.
     */
    public static final int STATE_LOADING = 0;  // 加载中
    public static final int STATE_COMPLETE = 1; // 加载完成
    public static final int STATE_NOMORE = 2;   // 没有更多内容了

    private Context context;
    private String hintText;
    private AnimationDrawable mAnimationDrawable;
    private ViewLoadmoreFootviewBinding binding;

    private void init() {
        // attachToRoot is false, so the binding only creates the layout and addView below attaches
        // its root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_loadmore_footview,
                (ViewGroup) getParent(), false);

        // 设置处于加载中，并显示加载动画
        binding.setHintText(StringUtil.isNotBlank(hintText) ? hintText : "");
        // The image's background must be an AnimationDrawable or this cast throws; starting it
        // here puts a new footer in the loading state.
        mAnimationDrawable = (AnimationDrawable)binding.imageIv.getBackground();
        mAnimationDrawable.start();

        addView(binding.getRoot());
    }


    /**
     * LOADING restarts the animation and shows the image, NOMORE stops it, hides the image and
     * shows the no-more text, and COMPLETE stops it and hides the whole footer while leaving the
     * image as it was. Each case replaces any hint set by setHintText.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                if (!mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.start();
                }
                binding.imageIv.setVisibility(VISIBLE);
                binding.setHintText(getContext().getText(R.string.listview_loading));
                setVisibility(VISIBLE);
                break;
            case STATE_COMPLETE:
                if (mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.stop();
                }
                binding.setHintText(getContext().getText(R.string.listview_loading));
                setVisibility(GONE);
                break;
            case STATE_NOMORE:
                if (mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.stop();
                }
                binding.setHintText(getContext().getText(R.string.nomore_loading));
                binding.imageIv.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Only hides the footer; the animation and hint are left as they were until the next setState.
     */
    public void reSet() {
        setVisibility(GONE);
    }

    /**
     * Stores the hint and binds it at once; a later setState call overwrites the bound text.
     */
    public void setHintText(String hintText) {
        this.hintText = hintText;
        binding.setHintText(hintText);
    }
}
