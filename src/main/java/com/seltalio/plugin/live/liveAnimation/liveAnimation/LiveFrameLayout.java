/*
 * Drives one gift banner through its phases. A caller fills it with setGift, then calls
 * initLayoutState and startAnimation, which keeps the ICustormAnim for the later phases.
 * comboAnimation bounces the count, and comboEndAnim restarts a timer that, after SHOW_TIME,
 * passes this slot's index to the listener's dismiss. The showing and end flags let a caller tell
 * a busy slot from a free one.
 */
package com.seltalio.plugin.live.liveAnimation.liveAnimation;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seltalio.plugin.live.liveAnimation.Interface.ICustormAnim;
import com.seltalio.plugin.live.view.StrokeTextView;
import com.evribex.app.R;

/**
 * One gift banner slot of the live room: shows who sent which gift and how many, flies in, bounces
 * its count and, a while after the last bounce, tells its listener to take it away.
 */
public class LiveFrameLayout extends FrameLayout {
    /** How long a banner stays after its count last bounced. */
    private static final long SHOW_TIME = 3000;

    public interface LeftGiftAnimationStatusListener {
        void dismiss(int index);
    }

    /**
     * Runs on the main looper, so dismiss runs on the UI thread; only comboEndAnim posts to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView nameTv;
    private final StrokeTextView animationNum;
    private LeftGiftAnimationStatusListener listener;
    private ICustormAnim custormAnim;
    private LiveModel mGift;
    /**
     * Passed back in dismiss, so one listener can tell its slots apart.
     */
    private int index;
    private boolean hideMode;
    private boolean showing;
    /**
     * A new slot starts not showing and ended, which marks it free; startAnimation flips both
     * flags.
     */
    private boolean end = true;

    public LiveFrameLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.live_gift_frame, this);
        nameTv = findViewById(R.id.animation_name);
        animationNum = findViewById(R.id.animation_num);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setGiftAnimationListener(LeftGiftAnimationStatusListener listener) {
        this.listener = listener;
    }

    public void setHideMode(boolean hideMode) {
        this.hideMode = hideMode;
    }

    public void firstHideLayout() {
        setVisibility(INVISIBLE);
    }

    public LiveModel getGift() {
        return mGift;
    }

    /**
     * Replaces the gift without updating the name or count text, unlike setGift.
     */
    public void setmGift(LiveModel gift) {
        mGift = gift;
    }

    /** Takes the gift to show; false when there is none. */
    public boolean setGift(LiveModel gift) {
        // A null gift keeps the previous gift and its text.
        if (gift == null) {
            return false;
        }
        mGift = gift;
        nameTv.setText(gift.getSendUserName());
        // For example, a count of 3 shows as x3.
        animationNum.setText("x" + gift.getNum());
        return true;
    }

    public StrokeTextView getAnimation_num() {
        return animationNum;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isEnd() {
        return end;
    }

    public void setCurrentShowStatus(boolean showing) {
        this.showing = showing;
    }

    public void CurrentEndStatus(boolean end) {
        this.end = end;
    }

    public void startAnimation(ICustormAnim anim) {
        // Kept for comboAnimation, which therefore must be called after this.
        custormAnim = anim;
        showing = true;
        end = false;
        // The layout is both the container and the view that flies in, and the returned set is not
        // kept.
        anim.startAnim(this, this, mGift);
    }

    /** Puts the banner back in place, fully shown, before it flies in. */
    public void initLayoutState() {
        setAlpha(1f);
        setTranslationY(0);
        setVisibility(VISIBLE);
    }

    public void comboAnimation() {
        custormAnim.comboAnim(this, animationNum);
    }

    public void comboEndAnim() {
        // Drops the pending dismiss, so each bounce restarts the wait: bounces at 0 ms and 2000 ms
        // lead to a dismiss at 5000 ms, not at 3000 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a listener, the timer ends with nothing done.
                if (listener != null) {
                    listener.dismiss(index);
                }
            }
        }, SHOW_TIME);
    }

    public AnimatorSet endAnmation(ICustormAnim anim) {
        // Unlike the other phases, the animation is passed in here, and the built set goes back to
        // the caller.
        return anim.endAnim(this, this);
    }

    /** After leaving: gone in hide mode once no gift waits, else kept in place unseen. */
    public void setGiftViewEndVisibility(boolean isEmpty) {
        // For example, hideMode true with nothing waiting gives GONE, which takes no space; every
        // other case gives INVISIBLE.
        setVisibility(hideMode && isEmpty ? GONE : INVISIBLE);
    }
}
