/*
 * Wheel data whose rows are HomePageCategoryEntity objects, each shown by its category name.
 */
package com.evribex.app.completeuserinfo.view.wheelview;

import android.content.Context;

import com.evribex.app.home.bean.HomePageCategoryEntity;

import java.util.List;

/**
 * 话题子分类滚轮的数据
 */
public class TopicWheelDialogAdapter extends AbstractWheelAdapter<HomePageCategoryEntity> {

    public TopicWheelDialogAdapter(Context context, List<HomePageCategoryEntity> data) {
        super(data);
    }

    @Override
    protected CharSequence itemText(HomePageCategoryEntity item) {
        // The wheel shows exactly the text returned here for each entry.
        return item.getCategoryName();
    }
}
