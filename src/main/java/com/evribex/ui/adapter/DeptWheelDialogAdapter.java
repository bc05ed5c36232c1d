/*
 * Wheel adapter over a list of DepartmentBean, labelling each entry with its department name.
 */
package com.evribex.ui.adapter;

import android.content.Context;

import com.evribex.app.completeuserinfo.view.wheelview.AbstractWheelAdapter;
import com.evribex.entity.local.DepartmentBean;

import java.util.List;

/**
 * The departments under one group, for the child wheel of the department picker.
 */
public class DeptWheelDialogAdapter extends AbstractWheelAdapter<DepartmentBean> {

    public DeptWheelDialogAdapter(Context context, List<DepartmentBean> data) {
        super(data);
    }

    @Override
    protected CharSequence itemText(DepartmentBean item) {
        // The label is the getDeptName value as it stands, with no fallback.
        return item.getDeptName();
    }
}
