/*
 * LiveFrameLayout calls startAnim from startAnimation with itself and its gift, and comboAnim from
 * comboAnimation with its count view. It calls endAnim from endAnmation and hands that set back to
 * its own caller.
 */
package com.seltalio.plugin.live.liveAnimation.Interface;

import android.animation.AnimatorSet;
import android.view.View;

import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveFrameLayout;
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveModel;

/**
 * The three phases of a gift banner's animation: flying in, bouncing the count, leaving.
 */
public interface ICustormAnim {
    AnimatorSet startAnim(LiveFrameLayout liveFrameLayout, View viewStart, LiveModel liveModel);

    AnimatorSet comboAnim(LiveFrameLayout liveFrameLayout, View viewCombo);

    AnimatorSet endAnim(LiveFrameLayout liveFrameLayout, View viewEnd);
}
