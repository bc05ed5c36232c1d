/*
 * Wheel data whose rows are DutyListEntity objects, each shown by its name.
 */
package com.evribex.app.completeuserinfo.view.wheelview;

import android.content.Context;

import com.evribex.app.completeuserinfo.bean.DutyListEntity;

import java.util.List;

/**
 * 职称滚轮的数据
 */
public class WheelDialogDutiesAdapter extends AbstractWheelAdapter<DutyListEntity> {

    public WheelDialogDutiesAdapter(Context context, List<DutyListEntity> data) {
        super(data);
    }

    @Override
    protected CharSequence itemText(DutyListEntity item) {
        // Each row's label is the name held in the duty entry.
        return item.getName();
    }
}
