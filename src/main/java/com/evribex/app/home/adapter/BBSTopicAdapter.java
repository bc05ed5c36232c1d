/*
 * Supplies a single row to a vlayout DelegateAdapter. The row holds a BBSCategoryView that
 * receives the whole topic list at once. The LayoutHelper comes from the caller and is returned
 * unchanged, so the caller decides how this section is laid out.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evribex.app.R;
import com.evribex.app.home.bean.TopicEntity;
import com.evribex.app.home.view.BBSCategoryView;

import java.util.ArrayList;
import java.util.List;

public class BBSTopicAdapter extends DelegateAdapter.Adapter<BBSTopicAdapter.BBSTopicHolder> {

    private Context context;
    private List<TopicEntity> list = new ArrayList<>();
    private LayoutHelper layoutHelper;

    public BBSTopicAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout asks each sub-adapter for its LayoutHelper, and this one gives back the instance
        // passed to the constructor.
        return layoutHelper;
    }

    @Override
    public BBSTopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BBSTopicHolder(LayoutInflater.from(context).inflate(R.layout.view_bbs_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(BBSTopicHolder holder, int position) {
        // The full list goes to the category view, so the position is not used.
        holder.bbsCategoryView.setCategoryData(list);
    }

    @Override
    public int getItemCount() {
        // The section is always one row, even when the list is empty, so the category view is
        // always present.
        return 1;
    }

    public void setData(List<TopicEntity> data) {
        list = data;
        // Replaces the list and rebinds the single row, so the category view gets the new topics.
        notifyDataSetChanged();
    }

    public static class BBSTopicHolder extends RecyclerView.ViewHolder {
        View rootview;

        public BBSTopicHolder(View itemView) {
            super(itemView);
            this.rootview = itemView;
            bbsCategoryView = itemView.findViewById(R.id.bbsCategoryView);
        }

        BBSCategoryView bbsCategoryView;
    }


}
