/*
 * Runs the three stages of a gift animation on a LiveFrameLayout: startAnim plays a fly animator,
 * comboAnim scales the number view, and endAnim plays two fade animators, all built by
 * GiftAnimationUtil. Each stage is started here, but the hand-off between stages goes back through
 * the layout. The fly animator's end calls comboAnimation, and the scale animator's end calls
 * comboEndAnim, so the layout decides when the next stage runs. endAnim returns its set so a
 * caller can attach an end listener, which GiftControl uses to free the slot.
 */
package com.seltalio.plugin.live.liveAnimation.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.seltalio.plugin.live.liveAnimation.Interface.ICustormAnim;
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveFrameLayout;
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveModel;
import com.seltalio.plugin.live.view.StrokeTextView;
import com.evribex.app.R;

public class CustormAnim implements ICustormAnim {

    @Override
    public AnimatorSet startAnim(final LiveFrameLayout liveFrameLayout, View viewStart, LiveModel liveModel) {
        AnimatorSet flyAnimatorSet;
        // The fly animator gets the negated root view width, then 0, 300 and a
        // DecelerateInterpolator. The width is read at call time, so a root view that has not been
        // laid out yet reports 0.
        ObjectAnimator createFlyFromLtoR = GiftAnimationUtil.createFlyFromLtoR(liveFrameLayout, -viewStart.getRootView().getWidth(), 0, 300, new DecelerateInterpolator());
        createFlyFromLtoR.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                liveFrameLayout.initLayoutState();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                liveFrameLayout.comboAnimation();
            }
        });
        flyAnimatorSet = new AnimatorSet();
        flyAnimatorSet.play(createFlyFromLtoR);
        flyAnimatorSet.start();
        return flyAnimatorSet;
    }

    @Override
    public AnimatorSet comboAnim(final LiveFrameLayout liveFrameLayout, View viewCombo) {
        StrokeTextView animator_num = liveFrameLayout.findViewById(R.id.animation_num);
        ObjectAnimator createScaleAnimator = GiftAnimationUtil.scaleGiftNum(animator_num);
        createScaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画结束的时候调用这个方法
                liveFrameLayout.comboEndAnim();
            }
        });
        createScaleAnimator.start();
        return null;
    }

    @Override
    public AnimatorSet endAnim(LiveFrameLayout liveFrameLayout, View circular_history) {
        // The two fade animators are built on the same layout, one with 0, -100, 300, 0 and the
        // other with 100, 0, 0, 0. startAnimation receives both and its set is returned unchanged;
        // circular_history is not read.
        ObjectAnimator createFadeAnimator = GiftAnimationUtil.createFadeAnimator(liveFrameLayout, 0, -100, 300, 0);
        ObjectAnimator createFadeAnimator2 = GiftAnimationUtil.createFadeAnimator(liveFrameLayout, 100, 0, 0, 0);
        //淡入 淡出 动画的设置
        return GiftAnimationUtil.startAnimation(createFadeAnimator, createFadeAnimator2);
    }

    /**
     * 测试动画效果，自测
     */
    @NonNull
    private AnimatorSet testAnim(LiveFrameLayout liveFrameLayout) {
        // First step: over 1000 ms, translationY moves from 0 to -50 while alpha drops from 1 to
        // 0.5.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(liveFrameLayout, PropertyValuesHolder.ofFloat("translationY", 0, -50), PropertyValuesHolder.ofFloat("alpha", 1, 0.5f));
        objectAnimator1.setStartDelay(0);
        objectAnimator1.setDuration(1000);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(liveFrameLayout
                , PropertyValuesHolder.ofFloat("translationY", -50, -100)
                , PropertyValuesHolder.ofFloat("alpha", 0.5f, 0));
        objectAnimator2.setStartDelay(0);
        objectAnimator2.setDuration(1000);

        ObjectAnimator createFadeAnimator2 = GiftAnimationUtil.createFadeAnimator(liveFrameLayout, 0, 0, 0, 0);

        AnimatorSet animSet = new AnimatorSet();
        // after() chains the three steps: the second 1000 ms step starts when the first ends, and
        // the fade animator follows the second, so the motion lasts about 2000 ms before the fade.
        animSet.play(objectAnimator2).after(objectAnimator1);
        animSet.play(createFadeAnimator2).after(objectAnimator2);
        animSet.start();

        return animSet;
    }


}
