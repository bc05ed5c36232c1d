/*
 * Binds the topic row of the post editor: each AddBBSBean.ItemTopic becomes a text cell one third
 * of the available width wide, with its content set through data binding. Taps on the topic and on
 * its remove icon go to the OnTopicClickCallBack given to setCallBack, together with the position
 * captured at bind time.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.app.databinding.ItemBbsAddTopicBinding;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.AddBBSBean;
import com.evribex.util.ScreenUtils;

public class BBSEditorTopicAdapter extends BaseBindingAdapter<AddBBSBean.ItemTopic, ItemBbsAddTopicBinding> {

    private Context context;
    private OnTopicClickCallBack callBack;

    public BBSEditorTopicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemBbsAddTopicBinding onCreateHolder(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_bbs_add_topic, parent, false);
    }

    @Override
    public void onBindHolder(ItemBbsAddTopicBinding itemBbsAddTopicBinding, final int position, final AddBBSBean.ItemTopic bean) {
        //计算尺寸
        float mCalculationWidthSync = (ScreenUtils.getWindowswidth() - context.getResources().getDimension(R.dimen.dimen60dp) - context.getResources().getDimension(R.dimen.dimen21dp)) / 3;
        // Uses the same three-column width as the image picker, but only the width is set, so the
        // text cell keeps the height its layout gives it.
        binding.topicTv.getLayoutParams().width = (int) mCalculationWidthSync;

        binding.setData(bean);


        // 点击当前项
        binding.topicTv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (callBack != null) {
                    // A topic tap reports only the add flag and position; the bean itself is
                    // passed only on removal.
                    callBack.onTopicClick(bean.isAdd(), position);
                }
            }
        });

        //删除当前项
        binding.removeIv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // With no callback set, the remove tap has no effect.
                if (callBack != null) {
                    callBack.onTopicRemove(bean, position);
                }
            }
        });
    }

    public void setCallBack(OnTopicClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnTopicClickCallBack {

        void onTopicClick(boolean isAdd, int pos);

        void onTopicRemove(AddBBSBean.ItemTopic item, int pos);
    }
}
