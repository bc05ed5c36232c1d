/*
 * Draws a section title row for the home page in a vlayout section. Name, action text and icon
 * come from the MainPageCategoryTitleEntity entry selected by index. The chosen constructor sets
 * count, the number of rows the section reports. One overload also sets index; the others keep it
 * at 0. Binding ignores position, so every one of the count rows shows the same entry.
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
import com.evribex.app.bean.loacl.MainPageCategoryTitleEntity;

public class MainPageCategoryXTitleAdapter extends DelegateAdapter.Adapter<MainPageCategoryXTitleAdapter.MainPageCategoryXTitleHolde>{
    private Context context;
    private LayoutHelper layoutHelper;
    private RecyclerView.LayoutParams layoutParams;
    private int count=0;// 条目数量
    private int index=0;// 标题在列表中的位置
    public MainPageCategoryXTitleAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
    }

    /**
     * index picks the entry that every row of this section displays. It must point at an existing
     * entry of the entity's list.
     */
    public MainPageCategoryXTitleAdapter(Context context, LayoutHelper layoutHelper,int count,int index) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.index = index;
    }
    public MainPageCategoryXTitleAdapter(Context context, LayoutHelper layoutHelper,RecyclerView.LayoutParams layoutParams,int count) {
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
    public void onBindViewHolder(MainPageCategoryXTitleHolde holder,  final int position) {
        // A new entity is built on each bind, and the entry at index is read from its list for all
        // three views.
        MainPageCategoryTitleEntity mainpagerTitleEntity=new MainPageCategoryTitleEntity();
        // The blue right arrow appears only when the entry's action text equals "更多直播" exactly.
        // Any other text hides it, which also resets a recycled holder.
        if(mainpagerTitleEntity.getList().get(index).getOpenway().equals("更多直播")){
            holder.iv_arrow_right_blue.setVisibility(View.VISIBLE);
        }else{
            holder.iv_arrow_right_blue.setVisibility(View.GONE);
        }
        holder.main_page_category_xtitle_name.setText(mainpagerTitleEntity.getList().get(index).getName());
        holder.main_page_category_xtitle_open.setText(mainpagerTitleEntity.getList().get(index).getOpenway());
        holder.main_page_category_xtitle_img.setImageResource(mainpagerTitleEntity.getList().get(index).getImage());
    }

    @Override
    public int getItemCount() {
        // Returns count as given to the constructor. With 0 the section draws nothing; with 2 it
        // draws the same title twice.
        return count;
    }

    public static class MainPageCategoryXTitleHolde extends RecyclerView.ViewHolder{
        private ImageView main_page_category_xtitle_img;
        private ImageView iv_arrow_right_blue;
        private TextView main_page_category_xtitle_name;
        public TextView main_page_category_xtitle_open;
        public MainPageCategoryXTitleHolde(View itemView) {
            super(itemView);
            main_page_category_xtitle_img =  itemView.findViewById(R.id.main_page_category_xtitle_img);
            iv_arrow_right_blue =  itemView.findViewById(R.id.iv_arrow_right_blue);
            main_page_category_xtitle_name =  itemView.findViewById(R.id.main_page_category_xtitle_name);
            main_page_category_xtitle_open =  itemView.findViewById(R.id.main_page_category_xtitle_open);
        }
    }
}
