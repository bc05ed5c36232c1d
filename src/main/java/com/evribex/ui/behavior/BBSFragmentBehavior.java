/*
 * Places a list below a top view and hides or shows a floating post button as the list scrolls
 * vertically. On layout the top view is looked up by the id from custom_view_id, and the list is
 * moved down by its height the first time that height is known. layoutDependsOn takes the view
 * with id editIv as the button and attaches listeners to two 200 ms scale animations. Upward drags
 * play the shrink animation and other drags play the grow animation. isFree blocks a new animation
 * until the running one ends.
 */
package com.evribex.ui.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import cn.zgn.library.XRecyclerView;

import com.evribex.app.R;

/**
 * Desc: BBS界面类，继承CoordinatorLayout.Behavior<View>
 */
public class BBSFragmentBehavior extends CoordinatorLayout.Behavior<View> {
    public static final String TAG = BBSFragmentBehavior.class.getSimpleName();


    /**
     * Read from custom_view_id; it is -1 if the attribute is not a resource.
     */
    private int topicViewId;                //HeaderView的ID
    private View topicView;                 //顶部的View（HeaderView）
    private View fabView;                   //显示隐藏发帖按钮的View
    private XRecyclerView recyclerView;                 //RecyclerView
    private Animation anim_in;
    private Animation anim_out;

    private boolean isInit = true;           //isInit:当前界面第一次加载
    /**
     * False while an animation runs; only the animation listeners set it back to true.
     */
    private boolean isFree = true;
    private Context context;


    public BBSFragmentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This is the only constructor, so the behavior is always built with layout attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomAttr);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            switch (typedArray.getIndex(i)) {
                // custom_view_id holds the top view id; -1 if it is not a resource.
                case R.styleable.CustomAttr_custom_view_id:
                    topicViewId = typedArray.getResourceId(attr, -1);
                    break;
            }
        }
        this.context = context;
        typedArray.recycle();
        init();
    }

    private void init() {
        // Both animations scale between 1% and full size around the view's centre.
        anim_in = new ScaleAnimation(0.01f, 1.0f, 0.01f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim_in.setDuration(200);
        anim_out = new ScaleAnimation(1.0f, 0.01f, 1.0f, 0.01f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim_out.setDuration(200);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        if (child instanceof XRecyclerView) {

            if (null == recyclerView) {
                recyclerView = (XRecyclerView) child;
            }
            if (null == topicView) {
                topicView = parent.findViewById(topicViewId);
            }
            // Runs once; if the id is not found topicView stays null and the list is never moved.
            if (isInit && null != topicView && topicView.getHeight() > 0) {
                recyclerView.setY(topicView.getHeight());
                isInit = false;
            }
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }


    /**
     * 目标view开始滑动时的处理
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        //这个返回值表示是否需要处理接下来的滑动事件
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    /***
     * 准备滑动时的预处理方法
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // An upward drag with the button showing starts the shrink; its end listener sets the
        // button to GONE. dy is never consumed, so the list still scrolls.
        if (dy > 0) {
            if (isFree && fabView != null && fabView.isShown()) {
                fabView.clearAnimation();
                fabView.setAnimation(anim_out);
                isFree = false;
                anim_out.start();
            }
        } else {
            // Any other drag, including dy 0, grows a hidden button back; its start listener makes
            // it visible.
            if (isFree && fabView != null && !fabView.isShown()) {
                fabView.clearAnimation();
                fabView.setAnimation(anim_in);
                isFree = false;
                anim_in.start();
            }
        }
    }

    /**
     * 重写方法并返回
     * true，才能收到onDependentViewChanged()回调，否则是不会收到onDependentViewChanged()回调的，
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return true;
    }

    //记录发帖按钮并为其设置动画
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {

        if (dependency.getId() == R.id.editIv) {
            // Listeners are attached only once, to the first editIv view seen.
            if (null == fabView) {
                fabView = dependency;
                //对悬浮按钮设置动画
                setFloatButton(fabView, anim_in, anim_out);
            }
        }
        return super.layoutDependsOn(parent, child, dependency);
    }


    /**
     * 给悬浮投递对象添加动画
     */
    public void setFloatButton(final View floatButton, Animation floatButtonIn, Animation floatButtonOut) {
        // If no button is ever found, these listeners are never set and isFree stays true, so
        // onNestedPreScroll does nothing.
        if (floatButtonIn != null && floatButton != null) {
            floatButtonIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    floatButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility was already set at start, so the end only frees the next
                    // animation.
                    isFree = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        if (floatButtonOut != null && floatButton != null) {
            floatButtonOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    floatButton.setVisibility(View.GONE);
                    isFree = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }


}
