/*
 * Shows one card per NewHotCourseEntity in a vlayout DelegateAdapter section. Each card takes a
 * large image, title, subscriber count and description from the entity's "one" item, and a grid of
 * its "four" items shown through a GVAdapter. The caller passes the LayoutHelper and a
 * HomeJopsListener to the constructor, then calls setData to fill the section, which stays empty
 * until then. A tap on the large image opens a screen chosen by the external-link flag. A tap in
 * the grid comes back through GVOnclick and goes to the listener as a lesson id.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.division.activity.DivisionDetailActivity;
import com.evribex.app.home.bean.MainFourCourseBean;
import com.evribex.app.home.bean.MainOneCourseBean;
import com.evribex.app.home.bean.NewHotCourseEntity;
import com.evribex.app.home.inter.HomeJopsListener;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.view.MyGridView;

import java.util.List;

/**
 * 自定义的Adapter需要继承DelegateAdapter.Adapter
 */
public class MainPageHotCourseAdapter extends DelegateAdapter.Adapter<MainPageHotCourseAdapter.MainPageHotCourseHolder> implements GVAdapter.GVAdapterLister{

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Null until setData is called; getItemCount and onBindViewHolder both treat null as an empty
     * section.
     */
    private List<NewHotCourseEntity> list;
    /**
     * May be null; both click paths check it first, so without a listener every tap on a card does
     * nothing.
     */
    private HomeJopsListener listener;
    /**
     * Replaced on every bind, so it only refers to the grid adapter of the most recently bound
     * card.
     */
    private GVAdapter gvAdapter;
    private RecyclerView.LayoutParams layoutParams;

    public MainPageHotCourseAdapter(Context context, LinearLayoutHelper linearLayoutHelper, HomeJopsListener listener){
        this.context = context;
        this.layoutHelper = linearLayoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed to the constructor, which decides how the DelegateAdapter lays
        // out this section.
        return layoutHelper;
    }

    @Override
    public MainPageHotCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent here.
        return new MainPageHotCourseHolder(LayoutInflater.from(context).inflate(R.layout.item_homepage_hot_course,parent,false));
    }

    @Override
    public void onBindViewHolder(MainPageHotCourseHolder holder, int position) {
        if(this.list != null) {
            final NewHotCourseEntity entity = list.get(position);
            final MainOneCourseBean.OneCourseData.OneCourseEntity oneEntity = entity.getOne();
            List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> four = entity.getFour();
            // The rounded-corner image load only runs when a background URL is present.
            if(oneEntity.getBgUrl() != null){
                ImageLoadHelper.loadImageWithRRect(context,oneEntity.getBgUrl(),holder.main_pagercategory_iv);
            }
            holder.main_pagercategory_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Flag 0 opens DivisionDetailActivity with the id as a string extra (id 42
                        // becomes "42"). Flag 1 opens the external link in a web view. Any other
                        // value does nothing. The listener only gates this and is not called.
                        if(oneEntity.getIsExternalLink() == 0){
                            context.startActivity(new Intent(context, DivisionDetailActivity.class).putExtra("categoryId",""+oneEntity.getId()));
                        } else if(oneEntity.getIsExternalLink() == 1){
                            //1外链
                            ActionManage.Companion.builder().doIntentWebView(context, oneEntity.getExternalLink());
                        }
                    }
                }
            });
            holder.main_page_image_title.setText(oneEntity.getTitle());
            // The subscriber line is written only for a positive count, for example 12 gives
            // "订阅：12人".
            if(oneEntity.getSubNum()>0)
                holder.main_page_image_dy.setText("订阅："+oneEntity.getSubNum()+"人");
            holder.tv_describe.setText(oneEntity.getLastTitle());
            // A new grid adapter is built for each bind with this adapter as its callback, so grid
            // taps arrive in GVOnclick.
            gvAdapter = new GVAdapter(context,four,this);
            holder.gv_four_course.setAdapter(gvAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return list != null? list.size() : 0;
    }


    public static class MainPageHotCourseHolder extends RecyclerView.ViewHolder{

        ImageView main_pagercategory_iv;
        TextView main_page_image_title;
        TextView main_page_image_dy;
        TextView tv_describe;
        MyGridView gv_four_course;


        public MainPageHotCourseHolder(View itemView) {
            super(itemView);
            main_pagercategory_iv = itemView.findViewById(R.id.main_pagercategory_iv);
            main_page_image_title = itemView.findViewById(R.id.main_page_image_title);
            main_page_image_dy = itemView.findViewById(R.id.main_page_image_dy);
            tv_describe = itemView.findViewById(R.id.tv_describe);
            gv_four_course = itemView.findViewById(R.id.gv_four_course);
        }
    }

    public void setData(List<NewHotCourseEntity> list) {
        // Keeps the caller's list reference and redraws the whole section.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void GVOnclick(MainFourCourseBean.HotCourseEntity.FourCourseEntity fourEntity) {
        if (listener != null) {
            // Only the id of the tapped grid item is forwarded; the listener decides where it
            // leads.
            listener.doLessonItemClick(fourEntity.getId());
        }
    }
}
