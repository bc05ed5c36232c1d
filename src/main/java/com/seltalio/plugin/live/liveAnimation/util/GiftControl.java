/*
 * Queues incoming gift models and assigns them to a fixed row of LiveFrameLayout slots inside a
 * LinearLayout. A new gift first tries to add its count to a slot that is showing the same sender
 * and type. Failing that, it merges into a queued entry or joins the queue, and the current user's
 * own gifts go to the front. showGift hands the queue head to the first idle slot, and when a slot
 * calls dismiss its end animation's completion calls showGift again. setCustormAnim and
 * setGiftLayout must run before loadGift, because showGift walks the slot list and passes
 * custormAnim on.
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

import com.seltalio.plugin.live.liveAnimation.Interface.ICustormAnim;
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveFrameLayout;
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveModel;
import com.evribex.app.App;
import com.evribex.app.R;

import java.util.ArrayList;

public class GiftControl implements LiveFrameLayout.LeftGiftAnimationStatusListener {
	private static final String TAG = "GiftControl";
	/**
	 * 其中动画控件的管理者
	 */
	private LinearLayout mGiftLayoutParent;
	/**
	 * Slots keyed 0 to size-1, built once in setGiftLayout; the field is null until then.
	 */
	private SparseArray<LiveFrameLayout> mGiftLayoutList;

	protected Context mContext;
	/**
	 * The most recent number pulse from start(). It is shared by all slots, so a pulse on one
	 * slot's number cuts short any pulse still running on another.
	 */
	private Animator lastAnimator = null;

	/**
	 * 队列的集合，需要这里来进行管理礼物队列
	 */
	private ArrayList<LiveModel> mGiftQueue;

	//连击动画管理者
	private ICustormAnim custormAnim;

	public GiftControl(Context mContext) {
		this.mContext = mContext;
		mGiftQueue = new ArrayList<>();
	}

	/**
	 * 传入选择动画效果
	 */
	public GiftControl setCustormAnim(ICustormAnim custormAnim) {
		this.custormAnim = custormAnim;
		return this;
	}

	/**
	 * size must be positive. If parent already has children the method returns at once, so a
	 * second call keeps the existing slots and their hideMode.
	 */
	public GiftControl setGiftLayout(boolean hideMode, LinearLayout parent, @NonNull int size) {
		if (size <= 0) {
			throw new IllegalArgumentException("GiftFrameLayout数量必须大于0");
		}
		if (parent.getChildCount() > 0) {
			return this;
		}
		this.mGiftLayoutParent = parent;
		SparseArray<LiveFrameLayout> mListGiftView = new SparseArray<>();
		LiveFrameLayout giftView = null;
		for (int i = 0; i < size; i++) {
			mListGiftView.append(i, new LiveFrameLayout(mContext));
		}
		mGiftLayoutList = mListGiftView;
		for (int i = 0; i < mGiftLayoutList.size(); i++) {
			giftView = mGiftLayoutList.get(i);
			// Only the first slot gets a top margin of dimen20dp; the others use the defaults
			// parent.addView applies.
			if (i == 0) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.
						LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(0, mContext.getResources().getDimensionPixelOffset(R.dimen.dimen20dp), 0, 0);
				giftView.setLayoutParams(layoutParams);
			}
			parent.addView(giftView);
			// The index is what dismiss matches on, and it equals the slot's key in
			// mGiftLayoutList.
			giftView.setIndex(i);
			// 默认隐藏布局
			giftView.firstHideLayout();
			//设置动画的监听
			giftView.setGiftAnimationListener(this);
			//设置隐藏方式
			giftView.setHideMode(hideMode);
		}
		return this;
	}

	/**
	 * 获取到对应的礼物数据添加至集合中
	 */
	public void loadGift(LiveModel giftModel) {
		// The constructor assigns mGiftQueue, so in practice this check passes.
		if (mGiftQueue != null) {
			addGiftQueue(giftModel);
		}
	}

	/**
	 * 添加到集合，根据动画的状态判断
	 */
	private void addGiftQueue(LiveModel gift) {
		//将所有的GiftView中所设置的礼物，和最新的礼物比较，是否属于同类型同用户名的礼物，是在当前的GiftFrameLayout来进行显示出来
		if (mGiftLayoutList != null && mGiftLayoutList.size() > 0) {
			for (int i = 0; i < mGiftLayoutList.size(); i++) {
				// A slot takes the gift when it holds a gift, is showing or not yet ended, has the
				// same sender id and type, and has a number view.
				if (mGiftLayoutList.get(i) != null && mGiftLayoutList.get(i).getGift() != null &&
						//当前动画播放中，或者未播放完成
						(mGiftLayoutList.get(i).isShowing() || !mGiftLayoutList.get(i).isEnd()) &&
						gift != null && gift.getSendUserId().equals(mGiftLayoutList.get(i).getGift().getSendUserId()) &&
						gift.getType() == mGiftLayoutList.get(i).getGift().getType() && mGiftLayoutList.get(i)
						.getAnimation_num() != null) {
					LiveModel mGift = mGiftLayoutList.get(i).getGift();
					// Example: a showing slot at num 2 receives a gift of num 3, becomes 5 and
					// shows "x5". The number is pulsed, and the method returns without queueing or
					// calling showGift.
					mGift.setNum(mGiftLayoutList.get(i).getGift().getNum() + gift.getNum());
					mGiftLayoutList.get(i).setmGift(mGift);
					int num = mGiftLayoutList.get(i).getGift().getNum();
					mGiftLayoutList.get(i).getAnimation_num().setText("x" + num);
					start(mGiftLayoutList.get(i).getAnimation_num());
					return;
				}
			}
		}
		//自己给主播送礼的时候，插队到第一条加载动画
		if (TextUtils.equals(gift.getSendUserId(), "" + App.Companion.get().getUserinfo().getId())) {
			mGiftQueue.add(0, gift);
		} else { //如果没有找到任何包含礼物的GiftFrameLayout，那么则加入到礼物队列之中
			//超过一定数量就不需要进行插入队列
			if (mGiftQueue.size() > 15) {

			} else {
				if (mGiftQueue != null && mGiftQueue.size() > 0) {
					// 队列中已有同用户同类型的礼物时合并计数，否则加入一次
					boolean merged = false;
					// Only the first queued entry with the same sender and type absorbs the new
					// count; for example, a queued num 1 plus a new num 4 becomes 5.
					for (int i = 0; i < mGiftQueue.size(); i++) {
						if (gift.getSendUserId().equals(mGiftQueue.get(i).getSendUserId()) &&
								gift.getType() == mGiftQueue.get(i).getType()) {
							// A queued duplicate grows by the new gift's num.
							mGiftQueue.get(i).setNum(mGiftQueue.get(i).getNum() + gift.getNum());
							merged = true;
							break;
						}
					}
					if (!merged) {
						//将礼物加入到集合之中
						mGiftQueue.add(gift);
					}
				} else {
					//将礼物加入到集合之中
					mGiftQueue.add(gift);
				}
			}
		}
		// 满足礼物的播放条件，开始播放礼物
		showGift();
	}

	/**
	 * Scales the view 0.7 to 1.5 to 1 on both axes together over 600 ms with overshoot. The
	 * previous set has its listeners removed before it is ended, so its end callbacks never fire.
	 */
	public void start(View view) {
		if (lastAnimator != null) {
			lastAnimator.removeAllListeners();
			lastAnimator.end();
			lastAnimator.cancel();
		}
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(
				view, "scaleX", 0.7f, 1.5f, 1f);
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(
				view, "scaleY", 0.7f, 1.5f, 1f);
		AnimatorSet animatorSet = new AnimatorSet();
		lastAnimator = animatorSet;
		animatorSet.setDuration(600);
		animatorSet.setInterpolator(new OvershootInterpolator());
		animatorSet.playTogether(animatorX, animatorY);
		animatorSet.start();
	}


	/**
	 * Only pending gifts are discarded; slots already animating carry on until they dismiss.
	 */
	public void clean() {
		mGiftQueue.clear();
	}


	/**
	 * 从队列取出礼物，交给第一个空闲的礼物布局播放
	 */
	public void showGift() {
		// Locks the same monitor as the synchronized getGift and isEmpty, which re-enter it.
		synchronized (this) {
			if (isEmpty()) {
				return;
			}
			for (int i = 0; i < mGiftLayoutList.size(); i++) {
				// Busy slots are skipped. The first other slot takes the head, and the method
				// returns after that one try even if setGift rejects it, so each call dispatches
				// at most one gift.
				if (mGiftLayoutList.get(i).isShowing() && !mGiftLayoutList.get(i).isEnd()) {
					continue;
				}
				// 设置礼物LiveModel到LiveFrameLayout
				if (mGiftLayoutList.get(i).setGift(getGift())) {
					// Starts the slot's animation with the custormAnim given in setCustormAnim.
					mGiftLayoutList.get(i).startAnimation(custormAnim);
				}
				return;
			}
		}
	}

	/**
	 * 在集合中，获取样本
	 * 注意要加入同步锁，否则容易导致插入错误。
	 */
	private synchronized LiveModel getGift() {
		// Removes and returns the head of the queue, or null when it is empty.
		LiveModel gift = null;
		if (mGiftQueue.size() != 0) {
			gift = mGiftQueue.get(0);
			mGiftQueue.remove(0);
		}
		return gift;
	}

	/**
	 * 完成显示后隐藏礼物，并且调用该方法进行复原
	 */
	@Override
	public void dismiss(int index) {
		// Indices come from setGiftLayout and are unique, so at most one slot matches.
		for (int j = 0; j < mGiftLayoutList.size(); j++) {
			final LiveFrameLayout gift_info = mGiftLayoutList.get(j);
			int position = gift_info.getIndex();
			if (position == index) {
				reStartAnimation(gift_info, gift_info.getIndex());
			}
		}
	}

	private void reStartAnimation(final LiveFrameLayout gift_info, int position) {
		// The slot is marked as not showing before its end animation runs. If endAnmation returns
		// null, no listener is attached, and the next gift waits for a later loadGift or dismiss.
		gift_info.setCurrentShowStatus(false);
		AnimatorSet animatorSet = gift_info.endAnmation(custormAnim);
		if (animatorSet != null) {
			animatorSet.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// After the end animation, the slot is marked ended, its visibility is set
					// from whether the queue is now empty, and showGift pulls the next gift into a
					// free slot.
					gift_info.CurrentEndStatus(true);
					//在设置中，是否可见
					gift_info.setGiftViewEndVisibility(isEmpty());
					showGift();
				}
			});
		}
	}

	/**
	 * 重新设置礼物布局，父布局中已有子控件时不做处理
	 * <p>
	 * 针对不同的礼物布局样式，传入不同的 layout 即可。
	 */
	public GiftControl reSetGiftLayout(boolean hideMode, LinearLayout layout, @NonNull int size) {
		// Delegates to setGiftLayout, so a layout that already has children is left as it is.
		return setGiftLayout(hideMode, layout, size);
	}


	/**
	 * 判断是否为空，将队列写到同步代码块中
	 */
	public synchronized boolean isEmpty() {
		// A null queue counts as empty, as does a queue of size 0.
		return mGiftQueue == null || mGiftQueue.size() == 0;
	}
}
