/*
 * Runs the same three-stage gift animation as the LiveFrameLayout variant, here driving a
 * LiveFrameLayoutH, whose callbacks move it from the fly animator to the number scale and then to
 * the end fade. The one behavioural difference is in startAnim. There the fly animator takes the
 * positive root view width, and its second value depends on the gift count. endAnim returns its
 * fade set so a caller can listen for the end. comboAnim returns null and moves on only through
 * its listener.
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

import com.seltalio.plugin.live.liveAnimation.Interface.ICustormAnimH;
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveFrameLayout;
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveFrameLayoutH;
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveModel;
import com.seltalio.plugin.live.view.StrokeTextView;
import com.evribex.app.R;

public class CustormHAnim implements ICustormAnimH {

    @Override
    public AnimatorSet startAnim(final LiveFrameLayoutH liveFrameLayout, View viewStart, LiveModel liveModel) {
        AnimatorSet flyAnimatorSet;
        // The second value depends on the count. With getNum() of 3 it is dimen90dp; with 1 or
        // less it is dimen130dp. getDimensionPixelOffset truncates either one to whole pixels. The
        // first value is the root width itself rather than its negation, and it reads 0 if the
        // root has not been laid out.
        ObjectAnimator createFlyFromLtoR = GiftAnimationUtil.createFlyFromLtoR(liveFrameLayout, viewStart.getRootView().getWidth(), liveModel.getNum() > 1 ? liveFrameLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen90dp) : liveFrameLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen130dp), 300, new DecelerateInterpolator());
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
    public AnimatorSet comboAnim(final LiveFrameLayoutH liveFrameLayout, View viewCombo) {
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
    public AnimatorSet endAnim(LiveFrameLayoutH liveFrameLayout, View circular_history) {
        // These are the same two fade animators as the other variant (0, -100, 300, 0 and 100, 0,
        // 0, 0), combined by GiftAnimationUtil.startAnimation, whose set is returned for the
        // caller's listener.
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
        // testAnim takes a plain LiveFrameLayout rather than a LiveFrameLayoutH. Its first step
        // moves translationY from 0 to -50 and alpha from 1 to 0.5 over 1000 ms.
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
        // The steps run strictly in sequence: the second 1000 ms step follows the first, and the
        // fade animator follows the second.
        animSet.play(objectAnimator2).after(objectAnimator1);
        animSet.play(createFadeAnimator2).after(objectAnimator2);
        animSet.start();

        return animSet;
    }


}
