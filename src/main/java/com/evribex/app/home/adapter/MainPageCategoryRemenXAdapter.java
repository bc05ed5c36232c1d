/*
 * Shows the home page's hot-course rows in a vlayout DelegateAdapter section, using the
 * LayoutHelper given to the constructor and the list given to setData. Each bind fills a combined
 * author-and-duties line, the hospital, cover image and course title from the row's
 * FourCourseEntity. Missing values are written as empty text so recycled rows start clean. A tap
 * passes the row's course id to HomeJopsListener.doLessonItemClick when a listener exists.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evribex.app.R;
import com.evribex.app.home.bean.MainFourCourseBean;
import com.evribex.app.home.inter.HomeJopsListener;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.List;

public class MainPageCategoryRemenXAdapter extends DelegateAdapter.Adapter<MainPageCategoryRemenXAdapter.MainPageCategoryRemenXHolde> {
    private Context context;
    private LayoutHelper layoutHelper;
    private HomeJopsListener listener;
    private RecyclerView.LayoutParams layoutParams;
    /**
     * Null until setData is called. getItemCount reports 0 while it is null, so no bind reads it.
     */
    private List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> list;
    public MainPageCategoryRemenXAdapter(Context context, LayoutHelper layoutHelper, HomeJopsListener listener) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPageCategoryRemenXHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPageCategoryRemenXHolde(LayoutInflater.from(context).inflate(R.layout.lesson_list_gridview, parent, false));
    }

    @Override
    public void onBindViewHolder(MainPageCategoryRemenXHolde holder,  final int position) {
        //作者名
        String UserName = list.get(position).getUserName();
        // Cuts names longer than three characters to their first three plus "...", so a
        // five-character name becomes three characters and an ellipsis.
        if(list.get(position).getUserName()!=null&&list.get(position).getUserName().length()>3) {
            UserName = list.get(position).getUserName().substring(0,3) + "...";
        }
        //职务
        String duties = list.get(position).getDuties();
        //判空
        if(list.get(position).getDuties()!=null) {
            holder.tv_name_and_duits.setText(UserName+" | "+duties);
        }

        //作者名 职务
        if(!StringUtil.isEmpty(list.get(position).getUserName())){
            // Sets the line's text in every case. Both values non-empty gives "name | duties" with
            // the full name; only one gives just that value; neither gives empty text.
            if(!StringUtil.isEmpty(list.get(position).getDuties())){
                holder.tv_name_and_duits.setText(list.get(position).getUserName()+" | "+list.get(position).getDuties());
            }else{
                holder.tv_name_and_duits.setText(list.get(position).getUserName());
            }
        }else{
            if(!StringUtil.isEmpty(list.get(position).getDuties())){
                holder.tv_name_and_duits.setText(list.get(position).getDuties());
            }else{
                holder.tv_name_and_duits.setText("");
            }
        }

        //医院
        if(list.get(position).getHospitalName()!=null){
            // A null hospital or title becomes empty text in the else branches, so a recycled
            // holder does not keep the previous course's value.
            holder.tv_hospital.setText(list.get(position).getHospitalName());
        }else{
            holder.tv_hospital.setText("");
        }
        //封面图
        ImageLoadHelper.loadImageWithRRect(context,list.get(position).getCoverPicUrl(), holder.iv_lesson_img);
        //课程标题
        if(list.get(position).getCourseName()!=null){
            holder.mian_less_title.setText(list.get(position).getCourseName());
        }else{
            holder.mian_less_title.setText("");
        }
        //点击事件
        holder.rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Uses the position captured when this row was bound to pick the course id.
                    listener.doLessonItemClick(list.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }
    /**
     * Replaces the list reference and rebinds all rows. Passing null leaves the section with no
     * rows.
     */
    public void setData(List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Holds the views of lesson_list_gridview. rootview is the whole row and receives the tap
     * listener.
     */
    public static class MainPageCategoryRemenXHolde extends RecyclerView.ViewHolder{
        View rootview;
        private ImageView iv_lesson_img;
        private TextView tv_name_and_duits;
        private TextView tv_hospital;
        private TextView mian_less_title;

        public MainPageCategoryRemenXHolde(View view) {
            super(view);
            this.iv_lesson_img =  view.findViewById(R.id.iv_lesson_img);
            this.tv_name_and_duits =  view.findViewById(R.id.tv_name_and_duits);
            this.tv_hospital =  view.findViewById(R.id.tv_hospital);
            this.mian_less_title =  view.findViewById(R.id.mian_less_title);
            this.rootview = view;
        }
    }
}
