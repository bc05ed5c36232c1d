/*
 * Wheel adapter over CityModel entries for one level of a cascading place picker, each labelled by
 * its cityName field.
 */
package com.evribex.ui.adapter;

import android.content.Context;

import com.evribex.app.completeuserinfo.view.wheelview.AbstractWheelAdapter;
import com.evribex.entity.local.ProvinceModel;

import java.util.List;

/**
 * The places of one level of the city picker's cascading wheels.
 */
public class WheelTextPickerDialogAdapter extends AbstractWheelAdapter<ProvinceModel.CityModel> {

    public WheelTextPickerDialogAdapter(Context context, List<ProvinceModel.CityModel> data) {
        super(data);
    }

    @Override
    protected CharSequence itemText(ProvinceModel.CityModel item) {
        return item.cityName;
    }
}
