/*
 * Wheel data made of plain strings, each shown as is.
 */
package com.evribex.app.completeuserinfo.view.wheelview;

import android.content.Context;

import java.util.List;

/**
 * 文字滚轮的数据
 */
public class WheelDialogAdapter extends AbstractWheelAdapter<String> {

    public WheelDialogAdapter(Context context, List<String> data) {
        super(data);
    }

    @Override
    protected CharSequence itemText(String item) {
        // Returns the string unchanged as the row's label.
        return item;
    }
}
