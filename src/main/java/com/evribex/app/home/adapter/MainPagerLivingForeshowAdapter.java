/*
 * Adds a vlayout section showing the live-preview view, whose ll_empty area opens
 * LivingForeshowActivity when tapped. The number of rows starts at one and can be changed through
 * setCount, which redraws the section. For example, setCount(0) hides it and setCount(1) shows it
 * again.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evribex.app.R;
import com.evribex.app.home.activity.LivingForeshowActivity;

/**
 * 自定义的Adapter需要继承DelegateAdapter.Adapter
 */
public class MainPagerLivingForeshowAdapter extends DelegateAdapter.Adapter<MainPagerLivingForeshowAdapter.MainPagerLivingForeshowHolder> {

    private Context context;
    /**
     * Starts at one, so the section is visible before setCount is ever called.
     */
    private int count = 1;
    private LayoutHelper layoutHelper;
    private RecyclerView.LayoutParams layoutParams;

    public MainPagerLivingForeshowAdapter(Context context,LayoutHelper linearLayoutHelper) {
        this.context = context;
        this.layoutHelper = linearLayoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPagerLivingForeshowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPagerLivingForeshowHolder(LayoutInflater.from(context).inflate(R.layout.main_page_living_foreshow_view,parent,false));
    }

    @Override
    public void onBindViewHolder(MainPagerLivingForeshowHolder holder, int position) {
        // The tap target is ll_empty; other parts of the row have no click handling here.
        holder.ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored context starts the activity directly, so it has to be one that can
                // launch activities.
                Intent intent = new Intent(context, LivingForeshowActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns whatever setCount last stored, with one as the starting value.
        return count;
    }

    public static class MainPagerLivingForeshowHolder extends RecyclerView.ViewHolder{
        View rootView;
        LinearLayout ll_empty;

        public MainPagerLivingForeshowHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ll_empty = rootView.findViewById(R.id.ll_empty);
        }
    }

    public void setCount(int count){
        // Every row binds identically, so only the count itself changes what is shown.
        this.count = count;
        notifyDataSetChanged();
    }
}
