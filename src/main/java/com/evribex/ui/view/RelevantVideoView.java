/*
 * Custom frame that shows two recommended course cards from a data-bound layout. setData fills
 * both cards from the first two list entries and stores the list. The click listeners wired in
 * init read that stored list at tap time, so taps before a successful setData do nothing. Tapping
 * a card reports analytics events with the course id and title, then opens LessonDetailActivity
 * with that id as the courseId extra.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.app.databinding.ViewRelevantVideoBinding;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.GetCourseDetailResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.LessonDetailActivity;

import java.util.List;

import org.json.JSONObject;

public class RelevantVideoView extends FrameLayout {
    /**
     * Kept for inflation, image loading and starting LessonDetailActivity.
     */
    private Context context;
    private ViewRelevantVideoBinding binding;
    private List<GetCourseDetailResponse.DataEntity.RelationResourceItems> list;
    public RelevantVideoView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RelevantVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RelevantVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // getParent() is still null during construction, so the layout is inflated detached and
        // then added as this frame's only child; setListener needs binding, so it must follow.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_relevant_video, (ViewGroup) getParent(), false);
        addView(binding.getRoot());
        setListener();

    }

    /**
     * 隐藏顶部分割线
     */
    public void setTopViewLiveGone(){
        binding.topLine.setVisibility(GONE);
    }

    public void setThemTextTile(String mTextTitle){
        // A null title leaves the current text unchanged.
        if(mTextTitle != null){
            binding.tvTitleThem.setText(mTextTitle);
        }
    }

    public void setButtonLineVisibility(){
        // Only ever makes the bottom line visible; nothing in this view hides it again.
        binding.buttonLine.setVisibility(VISIBLE);
    }

    public void setData(List<GetCourseDetailResponse.DataEntity.RelationResourceItems> list) {
        // A list with fewer than two items is ignored entirely, so the cards and the stored list
        // keep their earlier values; a one-item list changes nothing.
        if(list == null || list.size() < 2) return;
        this.list = list;
        ImageLoadHelper.loadImage(context, list.get(0).getCoverPic(), binding.ivLessonImg1);
        binding.tvHospital1.setText(list.get(0).getNewsSource());
        String userNickName = list.get(0).getTitle();
        binding.tvNameAndDuits1.setText(userNickName);

        ImageLoadHelper.loadImage(context, list.get(1).getCoverPic(), binding.ivLessonImg2);
        binding.tvHospital2.setText(list.get(1).getNewsSource());
        String userNickName2 = list.get(1).getTitle();
        binding.tvNameAndDuits2.setText(userNickName2);

    }

    private void setListener() {
        binding.courseLl1.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(list != null){
                    // The first card sends APP_ITEM_VIDEO plus the recommended-course event, while
                    // the second card sends only the latter.
                    dataEmbeddingPoint("APP_ITEM_VIDEO",list.get(0));
                    //神策数据统计
                    dataEmbeddingPoint("app_kechengxiangqing_tuijiankecheng",list.get(0));
                    Intent intent = new Intent(context, LessonDetailActivity.class);
                    intent.putExtra("courseId", list.get(0).getId());
                    context.startActivity(intent);

                }
            }
        });
        binding.courseLl2.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(list != null){
                    //神策数据统计
                    dataEmbeddingPoint("app_kechengxiangqing_tuijiankecheng",list.get(1));
                    Intent intent = new Intent(context, LessonDetailActivity.class);
                    intent.putExtra("courseId", list.get(1).getId());
                    context.startActivity(intent);
                }

            }
        });
    }

    /**
     * 神策点击事件
     * @param event 事件名称
     * @param entity 点击的实体类
     */
    private void dataEmbeddingPoint(String event, GetCourseDetailResponse.DataEntity.RelationResourceItems entity) {
        try {
            // Any exception from building the properties or from the tracker is caught and
            // printed, so a failed analytics call never stops the card from opening its lesson.
            JSONObject properties = new JSONObject();
            properties.put("target",entity.getId());
            properties.put("title",entity.getTitle());
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), event, properties);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
