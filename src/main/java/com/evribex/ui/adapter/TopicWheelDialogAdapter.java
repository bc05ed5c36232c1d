/*
 * Wheel adapter over BBSCategoryBean entries, labelling each with its category name.
 */
package com.evribex.ui.adapter;

import android.content.Context;

import com.evribex.app.completeuserinfo.view.wheelview.AbstractWheelAdapter;
import com.evribex.entity.local.BBSCategoryBean;

import java.util.List;

/**
 * The topics of one forum category, for the child wheel of the topic picker.
 */
public class TopicWheelDialogAdapter extends AbstractWheelAdapter<BBSCategoryBean> {

    public TopicWheelDialogAdapter(Context context, List<BBSCategoryBean> data) {
        super(data);
    }

    @Override
    protected CharSequence itemText(BBSCategoryBean item) {
        // Gives the bare name, without the "# " mark that BBSHotTopicAdapter adds.
        return item.getCategoryName();
    }
}
