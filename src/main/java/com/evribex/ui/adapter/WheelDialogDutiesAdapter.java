/*
 * Wheel adapter over DutiesBean entries, each labelled by getSecond.
 */
package com.evribex.ui.adapter;

import android.content.Context;

import com.evribex.app.completeuserinfo.view.wheelview.AbstractWheelAdapter;
import com.evribex.entity.local.DutiesBean;

import java.util.List;

/**
 * The job titles of the duties picker.
 */
public class WheelDialogDutiesAdapter extends AbstractWheelAdapter<DutiesBean> {

    public WheelDialogDutiesAdapter(Context context, List<DutiesBean> data) {
        super(data);
    }

    @Override
    protected CharSequence itemText(DutiesBean item) {
        // The label is whatever getSecond returns for the entry.
        return item.getSecond();
    }
}
