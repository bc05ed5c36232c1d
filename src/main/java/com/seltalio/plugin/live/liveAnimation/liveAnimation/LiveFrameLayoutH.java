/*
 * Passes the slot to an ICustormAnimH: startAnimation saves the anim, marks the slot as showing
 * and not ended, and starts the anim on this view with its gift; the combo and end animations then
 * go through that same anim and view.
 */
package com.seltalio.plugin.live.liveAnimation.liveAnimation;

import android.animation.AnimatorSet;
import android.content.Context;

import com.seltalio.plugin.live.liveAnimation.Interface.ICustormAnimH;

/**
 * The landscape gift banner slot: the same slot as LiveFrameLayout, driven by an ICustormAnimH.
 */
public class LiveFrameLayoutH extends LiveFrameLayout {
    private ICustormAnimH custormAnimH;

    public LiveFrameLayoutH(Context context) {
        super(context);
    }

    public void startAnimation(ICustormAnimH anim) {
        custormAnimH = anim;
        setCurrentShowStatus(true);
        CurrentEndStatus(false);
        anim.startAnim(this, this, getGift());
    }

    @Override
    public void comboAnimation() {
        // Needs startAnimation to have run first, because the anim used here is the one saved
        // there.
        custormAnimH.comboAnim(this, getAnimation_num());
    }

    public AnimatorSet endAnmation(ICustormAnimH anim) {
        return anim.endAnim(this, this);
    }
}
