/*
 * A vlayout section that shows count identical category title rows. Each bind builds a fresh
 * MainPageCategoryTitleEntity and reads the entry at the adapter's fixed index. Every row
 * therefore shows the same name, open-way text and image whatever its position. The constructors
 * differ only in whether an index or layout params are supplied; layoutParams is stored but not
 * read in this class.
 */
package com.evribex.ui.adapter;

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
import com.evribex.entity.local.MainPageCategoryTitleEntity;

public class MainPageCategoryXTitleAdapter extends DelegateAdapter.Adapter<MainPageCategoryXTitleAdapter.MainPageCategoryXTitleHolde> {
    private Context context;
    private LayoutHelper layoutHelper;
    private RecyclerView.LayoutParams layoutParams;
    /**
     * Supplied by the caller and returned unchanged from getItemCount. A value of 0 shows nothing.
     */
    private int count = 0;
    /**
     * Stays 0 unless the four-argument constructor is used. It must be a valid position in the
     * entity's list, or the get(index) calls throw.
     */
    private int index = 0;

    public MainPageCategoryXTitleAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
    }

    public MainPageCategoryXTitleAdapter(Context context, LayoutHelper layoutHelper, int count, int index) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.index = index;
    }

    public MainPageCategoryXTitleAdapter(Context context, LayoutHelper layoutHelper, RecyclerView.LayoutParams layoutParams, int count) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutParams = layoutParams;
        this.count = count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPageCategoryXTitleHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPageCategoryXTitleHolde(LayoutInflater.from(context).inflate(R.layout.main_page_category_xtitle_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MainPageCategoryXTitleHolde holder, int position) {
        // The list's contents come from the entity class itself, since nothing is passed in. The
        // list is rebuilt on each bind.
        MainPageCategoryTitleEntity mainPageCategoryTitleEntity = new MainPageCategoryTitleEntity();
        // The bind position is ignored: all three views read entry index.
        holder.main_page_category_xtitle_name.setText(mainPageCategoryTitleEntity.getList().get(index).getName());
        holder.main_page_category_xtitle_open.setText(mainPageCategoryTitleEntity.getList().get(index).getOpenway());
        // getImage supplies a drawable resource id, not a URL, so it is set directly rather than
        // loaded.
        holder.main_page_category_xtitle_img.setImageResource(mainPageCategoryTitleEntity.getList().get(index).getImage());
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class MainPageCategoryXTitleHolde extends RecyclerView.ViewHolder {
        private ImageView main_page_category_xtitle_img;
        private TextView main_page_category_xtitle_name;
        public TextView main_page_category_xtitle_open;

        public MainPageCategoryXTitleHolde(View itemView) {
            super(itemView);
            main_page_category_xtitle_img = (ImageView) itemView.findViewById(R.id.main_page_category_xtitle_img);
            main_page_category_xtitle_name = (TextView) itemView.findViewById(R.id.main_page_category_xtitle_name);
            main_page_category_xtitle_open = (TextView) itemView.findViewById(R.id.main_page_category_xtitle_open);
        }
    }
}
