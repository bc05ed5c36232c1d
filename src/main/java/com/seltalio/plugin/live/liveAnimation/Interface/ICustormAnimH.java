/*
 * The same three-phase contract as ICustormAnim, typed to LiveFrameLayoutH instead. Each phase
 * gets the layout and the view to move, and returns the AnimatorSet it builds.
 */
package com.seltalio.plugin.live.liveAnimation.Interface;

import android.animation.AnimatorSet;
import android.view.View;

import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveFrameLayoutH;
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveModel;

/**
 * The three phases of a landscape gift banner's animation: flying in, bouncing the count, leaving.
 */
public interface ICustormAnimH {
    AnimatorSet startAnim(LiveFrameLayoutH liveFrameLayout, View viewStart, LiveModel liveModel);

    AnimatorSet comboAnim(LiveFrameLayoutH liveFrameLayout, View viewCombo);

    AnimatorSet endAnim(LiveFrameLayoutH liveFrameLayout, View viewEnd);
}
