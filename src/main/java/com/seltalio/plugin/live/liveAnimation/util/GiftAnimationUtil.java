/*
 * Builds property animators for the gift banners and chains two of them. createFlyFromLtoR moves a
 * view along X, scaleGiftNum pulses its scale and alpha, and createFadeAnimator moves it along Y
 * while fading it. None of these builders starts its animator; only startAnimation does, playing
 * one after the other and returning a set that is already running.
 */
package com.seltalio.plugin.live.liveAnimation.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * The animators the gift banners are made of.
 */
public class GiftAnimationUtil {

    /** Slides the view horizontally from start to end. */
    public static ObjectAnimator createFlyFromLtoR(View target, float start, float end, int duration, TimeInterpolator interpolator) {
        // The direction comes only from start and end: start -300 and end 0 slide the view in from
        // the left, and the same values swapped slide it out to the left.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", start, end);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;
    }

    /** Bounces the gift count: grows, then settles at its size. */
    public static ObjectAnimator scaleGiftNum(View target) {
        // The keyframes are spread evenly over the 480 ms: scale is 1.7 at 0 ms, 0.8 at 240 ms and
        // 1 at 480 ms, and alpha dips to 0.5 at the midpoint, so the view ends at normal size and
        // fully opaque.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.7f, 0.8f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.7f, 0.8f, 1f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY, alpha);
        animator.setDuration(480);
        return animator;
    }

    /** Moves the view vertically from star to end while it fades out. */
    public static ObjectAnimator createFadeAnimator(View target, float star, float end, int duration, int startDelay) {
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", star, end);
        // Alpha always ends at 0, so the view stays invisible after the animator finishes until
        // something sets alpha back.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, translationY, alpha);
        // The delay comes before the duration: with startDelay 1000 and duration 300, the view is
        // gone 1300 ms after start().
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /** Plays the first animator, then the second, and returns the running set. */
    public static AnimatorSet startAnimation(ObjectAnimator animator1, ObjectAnimator animator2) {
        AnimatorSet animSet = new AnimatorSet();
        // after(animator1) starts animator2 only once animator1 has ended, so the set runs for
        // both durations plus any start delays.
        animSet.play(animator2).after(animator1);
        animSet.start();
        return animSet;
    }
}
