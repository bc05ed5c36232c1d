/*
 * Shows one course card per list entry in a vlayout section, with the row count taken from the
 * list size when the adapter is built. Each bind copies the speaker, company and cover image into
 * the holder without bounds or null checks on the entry. A tap opens the live or lesson detail
 * screen and logs the click through MainPageCategoryRemenAdapter.dataEmbeddingPoint.
 */
package com.evribex.ui.adapter;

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
import com.evribex.app.R;
import com.evribex.entity.network.LivingEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;

import java.util.List;

/**
 * 主页 磨课更新 课程adapter
 */

public class MainPageCategoryRemenXAdapter extends DelegateAdapter.Adapter<MainPageCategoryRemenXAdapter.MainPageCategoryRemenXHolde> {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<LivingEntity> list;
    /**
     * The count is fixed when the adapter is built, so later changes to the list's size do not
     * change the row count.
     */
    private int count = 0;
    private RecyclerView.LayoutParams layoutParams;
    private String userNickName;//讲者 过长兼容

    /**
     * Without a list the count stays 0, so no rows are created and binding never runs.
     */
    public MainPageCategoryRemenXAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    /**
     * The list must be non-null here because its size is read at once.
     */
    public MainPageCategoryRemenXAdapter(Context context, LayoutHelper layoutHelper, List<LivingEntity> list) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = list.size();
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPageCategoryRemenXHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPageCategoryRemenXHolde(LayoutInflater.from(context).inflate(
                R.layout.lesson_list_gridview, parent, false));
    }

    @Override
    public void onBindViewHolder(MainPageCategoryRemenXHolde holder, final int position) {

        // The raw name is used first; a name longer than three characters is then replaced by its
        // first three plus an ellipsis, so "Abcdef" becomes "Abc...".
        userNickName = list.get(position).getUserNickName();

        if (list.get(position).getUserNickName() != null && list.get(position).getUserNickName().length() > 3) {
            String nickName = list.get(position).getUserNickName().substring(0, 3);
            userNickName = nickName + "...";//兼容讲者长度
        }
        // Each view is set only when its value is non-null, so for a null value a recycled holder
        // keeps the previous row's text or image.
        if (list.get(position).getUserDuties() != null) {
            holder.tv_name_and_duits.setText(userNickName + " | " + list.get(position).getUserDuties());
        }
        if (list.get(position).getUserCompany() != null) {
            holder.tv_hospital.setText(list.get(position).getUserCompany());
        }
        if (list.get(position).getPic() != null) {
            ImageLoadHelper.loadImage(context, list.get(position).getPic(), holder.iv_lesson_img);
        }

        // The click reads the list at the bound position with no bounds check, so it relies on the
        // list still holding that entry.
        holder.rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (list.get(position).isLiveing()) {
                    intent = new Intent(context, LiveDetailActivity.class);
                } else {
                    intent = new Intent(context, LessonDetailActivity.class);
                }
                intent.putExtra("courseId",list.get(position).getId());
                context.startActivity(intent);
                MainPageCategoryRemenAdapter.dataEmbeddingPoint("app_tuijian_dianjikecheng",list.get(position).getId(),list.get(position).getName(),null);
            }
        });


    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class MainPageCategoryRemenXHolde extends RecyclerView.ViewHolder {
        View rootview;
        private ImageView iv_lesson_img;
        private TextView tv_name_and_duits;
        private TextView tv_hospital;

        public MainPageCategoryRemenXHolde(View itemView) {
            super(itemView);
            iv_lesson_img = (ImageView) itemView.findViewById(R.id.iv_lesson_img);
            tv_name_and_duits = (TextView) itemView.findViewById(R.id.tv_name_and_duits);
            tv_hospital = (TextView) itemView.findViewById(R.id.tv_hospital);
            rootview = itemView;
        }
    }
}
