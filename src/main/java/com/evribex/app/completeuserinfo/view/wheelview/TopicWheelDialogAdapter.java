package com.evribex.app.completeuserinfo.view.wheelview;

import android.content.Context;

import com.evribex.app.home.bean.HomePageCategoryEntity;

import java.util.List;

/**
 * 话题滚轮的数据: the topics (second-level categories) of the chosen first level
 */
public class TopicWheelDialogAdapter extends AbstractWheelAdapter<HomePageCategoryEntity> {

    public TopicWheelDialogAdapter(Context context, List<HomePageCategoryEntity> data) {
        super(data);
    }

    @Override
    protected CharSequence itemText(HomePageCategoryEntity item) {
        return item.getCategoryName();
    }
}
