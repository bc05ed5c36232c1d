/*
 * Shows incoming gift notifications in a fixed pool of LiveFrameLayoutH slots stacked inside a
 * LinearLayout, with a pending queue for gifts that find no free slot. setGiftLayout must run
 * first to build the slots. loadGift then either raises the count on a slot already showing the
 * same sender's gift of the same type, or queues the gift and calls showGift to hand the queue
 * head to the first slot that is not busy. dismiss, the listener callback registered on every
 * slot, plays that slot's exit animation and then calls showGift again, so queued gifts drain as
 * slots free up.
 */
package com.seltalio.plugin.live.liveAnimation.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import com.seltalio.plugin.live.liveAnimation.Interface.ICustormAnimH;
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveFrameLayoutH;
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveModel;
import com.evribex.app.App;
import com.evribex.app.R;

import java.util.ArrayList;

/**
 * Registers itself as the status listener of each slot it creates, so slot events come back to
 * dismiss.
 */
public class GiftControlH implements LiveFrameLayoutH.LeftGiftAnimationStatusListener {
    protected Context mContext;
    private static final String TAG = "GiftControl";

    // 礼物布局列表
    private SparseArray<LiveFrameLayoutH> mGiftLayoutList;
    // 礼物的执行队列
    private ArrayList<LiveModel> mGiftQueue;

    /**
     * Passed as is to every slot's startAnimation and endAnmation; it stays null until
     * setCustormAnim is called.
     */
    private ICustormAnimH custormAnim;
    private LinearLayout mGiftLayoutParent;
    /**
     * Holds the count-bump animation most recently started by start, so a new bump cuts off the
     * previous one instead of overlapping it.
     */
    private Animator lastAnimator = null;

    /**
     * Only the queue is created here; the slot array stays null until setGiftLayout runs, and
     * showGift reads it whenever the queue is non-empty, so setGiftLayout must run before gifts
     * arrive.
     */
    public GiftControlH(Context context) {
        this.mContext = context;
        mGiftQueue = new ArrayList<>();
    }

    /**
     * Returns this so the call can be chained with setGiftLayout.
     */
    public GiftControlH setCustormAnim(ICustormAnimH custormAnim) {
        this.custormAnim = custormAnim;
        return this;
    }

    /**
     * 设置左侧礼物动画控件
     */
    public GiftControlH setGiftLayout(boolean hideMode, LinearLayout giftLayoutParent, @NonNull int count) {
        // A non-positive count throws IllegalArgumentException. A parent that already has children
        // returns early without building new slots, so repeated calls on one parent build the
        // slots only once.
        if (count > 0) {
            if (giftLayoutParent.getChildCount() > 0) {
                return this;
            }
            mGiftLayoutParent = giftLayoutParent;
            // Keys 0 to count-1 map to fresh slots, and the loop below reads them back by the same
            // key.
            SparseArray<LiveFrameLayoutH> array = new SparseArray<>();
            for (int i = 0; i < count; i++) {
                array.append(i, new LiveFrameLayoutH(mContext));
            }
            mGiftLayoutList = array;

            LiveFrameLayoutH mLiveFrameLayout;
            int mIndex = 0;
            for (int i = 0; i < mGiftLayoutList.size(); i++) {
                mLiveFrameLayout = mGiftLayoutList.get(i);
                // Only the first slot gets a top margin of the dimen20dp offset, which spaces the
                // whole stack from whatever sits above it; the others take the parent's default
                // params in addView.
                if (i == 0) {
                    LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int top = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen20dp);
                    params.setMargins(0, top, 0, 0);
                   mLiveFrameLayout.setLayoutParams(params);
                }

                /**
                 * 设置跟布局
                 * 添加view
                 */
                giftLayoutParent.addView(mLiveFrameLayout);

                // dismiss later matches slots on this stored index, which here always equals the
                // slot's key in the array.
                mIndex = i;
                mLiveFrameLayout.setIndex(mIndex);
                mLiveFrameLayout.firstHideLayout();
                mLiveFrameLayout.setGiftAnimationListener(this);
                mLiveFrameLayout.setHideMode(hideMode);
            }
        } else {
            throw new IllegalArgumentException("GiftFrameLayout数量必须大于0");
        }
        return this;
    }

    public void loadGift(LiveModel gift) {
        if (mGiftQueue != null) {
            addGiftQueue(gift);
        }
    }

    private void addGiftQueue(LiveModel gift) {
        // 判断礼物连击并增加数量
        if (mGiftLayoutList != null && mGiftLayoutList.size() > 0) {
            for (int i = 0; i < mGiftLayoutList.size(); i++) {

                if(mGiftLayoutList.get(i) != null && mGiftLayoutList.get(i).getGift() != null && (mGiftLayoutList.get(i).isShowing() || !mGiftLayoutList.get(i).isEnd()))
                {
                    LiveModel showingGift = mGiftLayoutList.get(i).getGift();
                    if (null != gift && gift.getSendUserId().equals(showingGift.getSendUserId()) && (gift.getType() == showingGift.getType()) && (mGiftLayoutList.get(i).getAnimation_num() != null)) {
                        // 礼物叠加新增
                        LiveModel showGift;
                        showGift = mGiftLayoutList.get(i).getGift();
                        showGift.setNum(showGift.getNum() + gift.getNum());
                        mGiftLayoutList.get(i).setmGift(showGift);

                        int animationNum = mGiftLayoutList.get(i).getGift().getNum();
                        mGiftLayoutList.get(i).getAnimation_num().setText("x" + animationNum);
                        //跳跃动画
                        start(mGiftLayoutList.get(i).getAnimation_num());
                        return;
                    }
                }
            }
        }
        // Gifts sent by the current user go to the head of the queue and skip both the size cap
        // and the queue merge, so they are shown next.
        if (TextUtils.equals(gift.getSendUserId(), App.Companion.get().getUserinfo().getId() + "")) {
            mGiftQueue.add(0, gift);
        } else {
            // With 16 or more gifts already queued, a gift from anyone else is dropped, yet
            // showGift still runs below.
            if (mGiftQueue.size() > 15) {
                // 队列满15个礼物,再有礼物就扔了,具体数字自己定
            } else {
                if (mGiftQueue != null && mGiftQueue.size() > 0) {
                    // 队列中已有该人送的同类礼物则合并数量,否则加入队列
                    boolean merged = false;
                    for (int i = 0; i < mGiftQueue.size(); i++) {
                        if (gift.getSendUserId().equals(mGiftQueue.get(i).getSendUserId()) && (gift.getType() == mGiftQueue.get(i).getType())) {
                            // A queued merge adds gift.getNum(). A queued entry of
                            // 2 that meets a gift of 5 becomes 7.
                            mGiftQueue.get(i).setNum(mGiftQueue.get(i).getNum() + gift.getNum());
                            merged = true;
                            break;
                        }
                    }
                    if (!merged) {
                        mGiftQueue.add(gift);
                    }
                } else { // 如果队列无礼物,直接添加礼物
                    mGiftQueue.add(gift);
                }
            }
        }
        // Runs after every queue path, including a dropped gift, so any idle slot picks up the
        // queue head.
        showGift();
    }

    /**
     * Restarts the count-bump pulse on view. The previous set loses its listeners and is ended
     * first, so two pulses never drive the same scale properties. The view scales 0.7 to 1.5 to 1
     * over 600 ms, eased by an overshoot interpolator.
     */
    public void start(View view) {

        if (lastAnimator != null) {
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }
        ObjectAnimator animatorScalex = ObjectAnimator.ofFloat(view, "scaleX", 0.7f, 1.5f, 1f);
        ObjectAnimator animatorScaley = ObjectAnimator.ofFloat(view, "scaleY", 0.7f, 1.5f, 1f);

        AnimatorSet set = new AnimatorSet();
        lastAnimator = set;
        set.setDuration(600);
        set.setInterpolator(new OvershootInterpolator()); //设置插值器
        set.playTogether(animatorScalex, animatorScaley);
        set.start();
    }

    /**
     * Clears only queued gifts; slots already showing keep playing.
     */
    public void clean() {
        mGiftQueue.clear();
    }


    /**
     * Walks the slots in key order and gives the queue head to the first slot that is not both
     * showing and unfinished, then stops, so at most one gift leaves the queue per call. setGift's
     * result decides whether that slot starts animating, but the gift is removed from the queue
     * either way. If every slot is busy, nothing happens and the gift waits for the next dismiss.
     */
    public void showGift() {
        synchronized (this) {
            if (!isEmpty()) {
                for (int i = 0; i < mGiftLayoutList.size(); i++) {
                    if (mGiftLayoutList.get(i).isShowing() && !mGiftLayoutList.get(i).isEnd()) {
                        continue;
                    } else {
                        if (mGiftLayoutList.get(i).setGift(getGift())) {
                            mGiftLayoutList.get(i).startAnimation(custormAnim);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * 获取 mGiftQueue 数据对象
     *
     * @return 数据对象
     */
    private synchronized LiveModel getGift() {
        // Removes and returns the head, or null on an empty queue.
        LiveModel gift = null;
        if (mGiftQueue.size() != 0) {
            gift = mGiftQueue.get(0);
            mGiftQueue.remove(0);
        }
        return gift;
    }

    @Override
    public void dismiss(int index) {
        LiveFrameLayoutH mLiveFrameLayout;
        //礼物飞完后停住的控件
        for (int i = 0; i < mGiftLayoutList.size(); i++) {
            mLiveFrameLayout = mGiftLayoutList.get(i);
            // 监听相应的控件，控件停住消失
            if (mLiveFrameLayout.getIndex() == index) {
                reStartAnimation(mLiveFrameLayout, mLiveFrameLayout.getIndex());
            }
        }
    }

    /**
     * 重新开始动画
     */
    private void reStartAnimation(final LiveFrameLayoutH liveFrameLayout, int imgIndex) {
        liveFrameLayout.setCurrentShowStatus(false);
        AnimatorSet set = liveFrameLayout.endAnmation(custormAnim);
        // If endAnmation returns null, no listener is attached, so this path neither marks the
        // slot ended nor calls showGift.
        if (set != null) {

            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Once the exit set finishes, the slot is marked ended and told whether the
                    // queue is empty, and showGift then refills this slot or another free one.
                    liveFrameLayout.CurrentEndStatus(true);
                    liveFrameLayout.setGiftViewEndVisibility(isEmpty());
                    showGift();
                }
            });
        }
    }

    /**
     * 重新设置礼物布局
     */
    public GiftControlH reSetGiftLayout(boolean hideMode, LinearLayout giftLayoutParent, @NonNull int count) {
        // Same checks as setGiftLayout, so slots are built only when the given parent has no
        // children.
        return setGiftLayout(hideMode, giftLayoutParent, count);
    }

    /**
     * 判断动画队列是否为空
     *
     * @return true 为空
     */
    public synchronized boolean isEmpty() {
        // Synchronized on this, the same lock that showGift and getGift take.
        return (mGiftQueue == null || mGiftQueue.size() == 0);
    }
}
