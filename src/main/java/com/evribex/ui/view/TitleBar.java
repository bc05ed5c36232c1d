/*
 * Title bar with optional left and right text buttons and a title, configured from XML attributes
 * and adjustable through setters. init inflates view_common_titlebar, reads the Title styleable by
 * index, and shows each side only when it has an icon or text. Both sides route clicks through
 * onClick, which drops quick repeat taps on the same side. It then calls the OnTitleClickListener
 * before that side's own View.OnClickListener.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.util.LogUtil;
import com.evribex.util.StringUtil;
import com.evribex.util.ViewUtil;

public class TitleBar extends RelativeLayout implements OnClickListener {
	private TextView mTvLeft;
	private TextView mTvTitle;
	private TextView mTvRight;

	/**
	 * Per-side listeners, called after the OnTitleClickListener for the same click; either may be
	 * null.
	 */
	private View.OnClickListener rightClickListener, leftClickListener;

	private OnTitleClickListener listener;
	private static final String TAG = "TitleBar";

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public TextView getmTvTitle() {
		return mTvTitle;
	}
	public TextView getmTvLeft() {
		return mTvLeft;
	}

	public TextView getmTvRight() {
		return mTvRight;
	}

	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	/**
	 * 设置标题栏点击事件监听
	 * 
	 * @param listener
	 */
	public void setOnTitleClickListener(OnTitleClickListener listener) {
		this.listener = listener;
	}

	private void init(AttributeSet attrs) {
		inflate(getContext(), R.layout.view_common_titlebar, this);

		TypedArray typeArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.Title);

		// Values are read by position, so these indexes must match the attribute order in the
		// Title styleable: 0 to 2 are texts, 3 and 4 icons, 5 to 7 text colors, and 8 the
		// background.
		String titleText = typeArray.getString(0);
		Drawable leftIcon = typeArray.getDrawable(3);
		String leftText = typeArray.getString(1);
		Drawable rightIcon = typeArray.getDrawable(4);
		String rightText = typeArray.getString(2);
		int bgColor = typeArray.getColor(8, 0xffffffff);
		int leftTextColor = typeArray.getColor(5, 0xff161616);
		int titleTextColor = typeArray.getColor(6, 0xff161616);
		int rightTextColor = typeArray.getColor(7, 0xff161616);
		// Recycled only after every value is read, since a recycled TypedArray must not be used.
		typeArray.recycle();

		LogUtil.d(TAG, "bgColor = " + Integer.toHexString(bgColor));

		setBackgroundColor(bgColor);

		mTvLeft = (TextView) findViewById(R.id.mTvLeft);
		mTvLeft.setTextColor(leftTextColor);
		// A side with neither an icon nor non-blank text stays GONE, taking no space and no
		// clicks.
		if (leftIcon == null && StringUtil.isBlank(leftText)) {
			mTvLeft.setVisibility(View.GONE);
		} else {
			mTvLeft.setVisibility(View.VISIBLE);
			if (leftIcon != null) {
				// setCompoundDrawables uses the drawable's own bounds, so the icon is sized to 10
				// by 20 dp first.
				leftIcon.setBounds(0, 0, ViewUtil.dp2px(10), ViewUtil.dp2px(20));
			}
			mTvLeft.setCompoundDrawables(leftIcon, null, null, null);
			mTvLeft.setText(leftText);
		}

		mTvTitle = (TextView) findViewById(R.id.mTvTitle);
		mTvTitle.setTextColor(titleTextColor);
		if (!StringUtil.isBlank(titleText)) {
			mTvTitle.setVisibility(View.VISIBLE);
			mTvTitle.setText(titleText);
		} else {
			mTvTitle.setVisibility(View.GONE);
		}

		mTvRight = (TextView) findViewById(R.id.mTvRight);
		mTvRight.setTextColor(rightTextColor);
		if (rightIcon == null && StringUtil.isBlank(rightText)) {
			mTvRight.setVisibility(View.GONE);
		} else {
			mTvRight.setVisibility(View.VISIBLE);
			if (rightIcon != null) {
				// Same sizing need as the left icon, here a 17 dp square.
				rightIcon.setBounds(0, 0, ViewUtil.dp2px(17), ViewUtil.dp2px(17));
			}
			mTvRight.setCompoundDrawables(null, null, rightIcon, null);
			mTvRight.setText(rightText);
		}
		mTvLeft.setOnClickListener(this);
		mTvRight.setOnClickListener(this);
	}


	/**
	 * Makes the title visible even when init hid it for lacking text.
	 */
	public void setTitle(CharSequence titleText) {
		mTvTitle.setText(titleText);
		mTvTitle.setVisibility(View.VISIBLE);
	}

	public void setTitle(int resid) {
		mTvTitle.setText(resid);
		mTvTitle.setVisibility(View.VISIBLE);
	}

	public void setRightText(int resid) {
		mTvRight.setText(resid);
		mTvRight.setVisibility(View.VISIBLE);
	}

	/**
	 * Only swaps the field: later left-side setters act on the given TextView, while onClick still
	 * matches clicks by the id R.id.mTvLeft.
	 */
	public void setmTvLeft(TextView mTvLeft) {
		this.mTvLeft = mTvLeft;
	}

	public void setLeftText(CharSequence leftText) {
		mTvLeft.setText(leftText);
		mTvLeft.setVisibility(View.VISIBLE);
	}

	public void setLeftIcon(int leftIconResId) {
		mTvLeft.setVisibility(View.VISIBLE);
		ViewUtil.addDrawableLeft(getContext(), mTvLeft, leftIconResId);
	}

	public void setLeftIcon(int leftIconResId, Rect bounds) {
		mTvLeft.setVisibility(View.VISIBLE);
		ViewUtil.addDrawableLeft(getContext(), mTvLeft, leftIconResId, bounds);
	}
	public void setRightText(CharSequence rightText) {
		mTvRight.setText(rightText);
		mTvRight.setVisibility(View.VISIBLE);
	}
	public void setLeftTextColor(int color) {
		mTvLeft.setTextColor(color);
		invalidate();
	}
	public void setRightTextColor(int color){
		mTvRight.setTextColor(color);
	}
	public void setTitleTextColor(int color){
		mTvTitle.setTextColor(color);
	}

	public void setRightIcon(@DrawableRes int rightIconResId) {
		mTvRight.setVisibility(View.VISIBLE);
		ViewUtil.addDrawableRight(getContext(), mTvRight, rightIconResId);
	}
	@Deprecated
	public void setRightIcon(@DrawableRes int rightIconResId, int width, int height) {
		mTvRight.setVisibility(View.VISIBLE);
		ViewUtil.addDrawableRight(getContext(), mTvRight, rightIconResId, width, height);
	}
	public void setRightIcon(@DrawableRes int rightIconResId, Rect bounds) {
		mTvRight.setVisibility(View.VISIBLE);
		ViewUtil.addDrawableRight(getContext(), mTvRight, rightIconResId, bounds);
	}

	/**
	 * Start of the current 500 ms debounce window, and the id of the last handled view.
	 */
	private long clickTime = 0;
	private int tempViewId;

	@Override
	public void onClick(View view) {
		// Example: a left tap at t opens a window, and another left tap at t+300 ms is dropped. A
		// right tap at that moment is handled because its id differs, and it does not move the
		// window. The first click always passes, as clickTime starts at 0.
		if (System.currentTimeMillis() - clickTime > 500) {
			clickTime = System.currentTimeMillis();
		} else if (tempViewId == view.getId()) {
			LogUtil.d(view.getClass().getSimpleName() + " --> onClick()", "请勿多次点击!");
			return;
		}
		tempViewId = view.getId();
		switch (view.getId()) {
		case R.id.mTvLeft:
			if (listener != null) {
				listener.onTitleLeftClick();
			}
			if (leftClickListener != null)
				leftClickListener.onClick(view);
			break;
		case R.id.mTvRight:
			// The title listener hears right clicks only while the right view is visible; the
			// plain right listener is called either way.
			if (listener != null && mTvRight.getVisibility() == VISIBLE) {
				listener.onTitleRightClick();
			}
			if (rightClickListener != null)
				rightClickListener.onClick(view);
			break;
		}
	}

	public void setLeftClickListener(View.OnClickListener leftClickListener) {
		this.leftClickListener = leftClickListener;
	}

	public void setRightClickListener(View.OnClickListener rightClickListener) {
		this.rightClickListener = rightClickListener;
	}

	public interface OnTitleClickListener {
		public void onTitleLeftClick();

		public void onTitleRightClick();
	}
}
