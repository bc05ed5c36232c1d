/*
 * Extends the platform check box so a caller can choose whether a state change reaches the change
 * listener. The overridden setter keeps its own copy of the listener, so setChecked(boolean,
 * boolean) can detach it and put it back around one change.
 */
package com.evribex.app.view;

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

    public FlexibleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }


    /**
     * When prohibitListener is true, the state changes through the normal path and the listener is
     * notified. When it is false and a listener is stored, the listener is removed for the change
     * and then restored, so no callback fires.
     */
    public void setChecked(boolean checked, boolean prohibitListener) {
        if (prohibitListener) {
            super.setChecked(checked);
        } else {
            if (mOnCheckedChangeListener != null) {
                super.setOnCheckedChangeListener(null);
                super.setChecked(checked);
                // Restoring through the overridden setter stores the same listener again and
                // re-registers it with the base class.
                setOnCheckedChangeListener(mOnCheckedChangeListener);
            } else {
                super.setChecked(checked);
            }
        }
    }
}
