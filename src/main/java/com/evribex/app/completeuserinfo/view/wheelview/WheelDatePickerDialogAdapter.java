/*
 * Wheel data made of plain strings, each shown exactly as given.
 */
package com.evribex.app.completeuserinfo.view.wheelview;

import android.content.Context;

import java.util.List;

/**
 * 文字滚轮的数据
 */
public class WheelDatePickerDialogAdapter extends AbstractWheelAdapter<String> {

    public WheelDatePickerDialogAdapter(Context context, List<String> data) {
        super(data);
    }

    @Override
    protected CharSequence itemText(String item) {
        // The string itself is the label, so a null entry is drawn as "null".
        return item;
    }
}
