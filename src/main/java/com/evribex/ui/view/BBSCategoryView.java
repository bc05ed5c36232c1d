/*
 * Shows a horizontally scrolling row of forum topic categories that a caller fills with
 * setCategoryData. Both constructors run init, which inflates the data-bound layout and attaches a
 * BBSHotTopicAdapter to the binding's hls list. A tap on an item first sends an analytics click
 * event for that category. It then opens BBSTopicCategoryActivity with the category's id and name
 * as extras.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.app.databinding.ViewBbsCategoryBinding;
import com.evribex.entity.local.BBSCategoryBean;
import com.evribex.app.home.activity.BBSTopicCategoryActivity;
import com.evribex.ui.adapter.BBSHotTopicAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类 名 称： BBSCategoryView
 * 详要描述： 话题集合横向滚动ListView
 */


public class BBSCategoryView extends FrameLayout {

    /**
     * Created once in init; it holds the category list that the click handler reads by position.
     */
    private BBSHotTopicAdapter adapter;
    private ViewBbsCategoryBinding binding;
    private Context context;

    public BBSCategoryView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BBSCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The layout is inflated without attaching it, so the next line adds it as this
        // FrameLayout's only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bbs_category,
                this, false);
        addView(binding.getRoot());
        adapter = new BBSHotTopicAdapter(context);
        binding.hls.setAdapter(adapter);
        // The tapped position indexes the adapter's current data, so the list passed to
        // setCategoryData must still hold that item when the tap arrives.
        binding.hls.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            //神策埋点
            sensorsDataApiData(adapter.getData().get(position));
            // Tracking runs before navigation, but a JSON failure inside it is only logged, so the
            // topic screen still opens.
            Intent intent = new Intent(context, BBSTopicCategoryActivity.class);
            intent.putExtra("topicId", adapter.getData().get(position).getCategoryId());
            intent.putExtra("topicName", adapter.getData().get(position).getCategoryName());
            context.startActivity(intent);
        });

    }

    /**
     * 神策埋点
     */
    private void sensorsDataApiData(BBSCategoryBean bbsCategoryBean) {
        JSONObject SensorsdataProperties = new JSONObject();
        try {
            // The event carries the category id as "target" and its name as "title", sent under
            // the event name app_luntan_remenhuati.
            SensorsdataProperties.put("target", bbsCategoryBean.getCategoryId());
            SensorsdataProperties.put("title", bbsCategoryBean.getCategoryName());
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(
                    SensorsDataApiManage.getSensorsDataApiManageInstance()
                            .getSensorsDataAPI(ManagerApplication.application),
                    "app_luntan_remenhuati", SensorsdataProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void setCategoryData(List<BBSCategoryBean> data) {
        // Replaces the adapter's data and then refreshes at once, so callers need no separate
        // refresh after a new list.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Use this when the list already given to the adapter changed in place; it redraws without
        // replacing the data.
        adapter.notifyDataSetChanged();
    }

    //设置顶部分割线是否显示
    public void setTopLine(boolean isShow) {
        // GONE removes the divider's space from the layout, while VISIBLE shows it again.
        if (isShow) {
            binding.viewTopLine.setVisibility(View.VISIBLE);
        } else {
            binding.viewTopLine.setVisibility(View.GONE);
        }
    }
}
