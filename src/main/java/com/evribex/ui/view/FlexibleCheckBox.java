/*
 * Check box that can change its checked state without firing its change listener. It remembers the
 * listener it was given and detaches it for the length of a silent update.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class FlexibleCheckBox extends CheckBox {

	private OnCheckedChangeListener mOnCheckedChangeListener;

	public FlexibleCheckBox(Context context) {
		super(context);
	}

	public FlexibleCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlexibleCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mOnCheckedChangeListener = listener;
		super.setOnCheckedChangeListener(listener);
	}

	/**
	 * With isNotifyListener false, the listener is detached through super so the stored copy
	 * survives, then re-attached through this.
	 */
	public void setChecked(boolean checked, boolean isNotifyListener) {
		if (isNotifyListener) {
			super.setChecked(checked);
		} else {
			// 暂时移除监听器，改变选中状态时不通知
			if (mOnCheckedChangeListener != null) {
				super.setOnCheckedChangeListener(null);
				super.setChecked(checked);
				this.setOnCheckedChangeListener(mOnCheckedChangeListener);
			} else {
				super.setChecked(checked);
			}
		}
	}
}
