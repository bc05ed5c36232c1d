/*
 * Supplies a vlayout section with a headline carousel, a vertical title and a "more" link.
 * getItemCount returns 1 only when the headline list has entries, so the section is hidden while
 * it is empty. Binding splits the list with SplitListUtil.createList and size 4, gives the
 * resulting lists to the MZHeadLineBannerView as pages and starts it. Each page holder sends a
 * tapped headline id to HomeJopsListener.doNewsItemClick, while the "more" link opens
 * AllNewActivity. setData replaces the list and notifies the adapter.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evribex.app.R;
import com.evribex.app.home.activity.AllNewActivity;
import com.evribex.app.home.bean.MainHeadLineBean;
import com.evribex.app.home.holder.MainPagerCategoryHeadLineHolder;
import com.evribex.app.home.inter.HomeJopsListener;
import com.evribex.app.utils.SplitListUtil;
import com.evribex.app.view.autoviewpager.MZHeadLineBannerView;
import com.evribex.app.view.autoviewpager.holder.MZHolderCreator;
import com.evribex.app.view.autoviewpager.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainPageCategoryHeadLineAdapter extends DelegateAdapter.Adapter<MainPageCategoryHeadLineAdapter.MainPageCategoryHeadLineHolder> {

    public MainPageCategoryHeadLineAdapter(Context context, LayoutHelper layoutHelper,HomeJopsListener listener){
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.listener = listener;

    }

    private Context context;
    /**
     * Starts empty, so the section has no rows until setData supplies entries.
     */
    private List<MainHeadLineBean.HeadLineData.HeadLineEntity> list = new ArrayList<>();
    private LayoutHelper layoutHelper;
    /**
     * May be null; headline taps are then ignored.
     */
    private HomeJopsListener listener;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPageCategoryHeadLineAdapter.MainPageCategoryHeadLineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPageCategoryHeadLineHolder(LayoutInflater.from(context).inflate(R.layout.main_page_category_headline_view,parent,false));
    }

    @Override
    public void onBindViewHolder(MainPageCategoryHeadLineHolder holder, int position) {
        // The null check keeps binding from failing if setData was given null, but getItemCount
        // calls size() with no check, so the list should still be non-null.
        if (list != null && list.size()>0) {
            // Each element of splitList becomes one banner page, and each page is drawn by its own
            // MainPagerCategoryHeadLineHolder.
            List<List<MainHeadLineBean.HeadLineData.HeadLineEntity>> splitList = SplitListUtil.createList(list, 4);
            holder.mzbanner_headline.setPages(splitList, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    // A new holder is created for each page, and each gets its own callback that
                    // forwards the id to the shared listener.
                    return new MainPagerCategoryHeadLineHolder(new MainPagerCategoryHeadLineHolder.OnHeadLineHolderLister() {
                        @Override
                        public void onHeadItemClick(long id) {
                            if (listener != null){
                                listener.doNewsItemClick(id);
                            }
                        }
                    });
                }
            });
            holder.mzbanner_headline.start();

        }

        //设置点击事件
        holder.ll_headline_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the adapter's context; this assumes that context can start
                // activities, which is true when it is an Activity.
                Intent intent = new Intent(context, AllNewActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 0 entries give 0 rows, so the section is hidden; 1 or 50 entries both give
        // exactly 1 row.
        return list.size() >0 ? 1 : 0;
    }

    public void setData(List<MainHeadLineBean.HeadLineData.HeadLineEntity> list){
        // The new list is kept as given, and notifyDataSetChanged makes getItemCount and
        // onBindViewHolder run again with it.
        this.list = list;
        notifyDataSetChanged();
    }

    public static class MainPageCategoryHeadLineHolder extends RecyclerView.ViewHolder{

        MZHeadLineBannerView mzbanner_headline;
        TextView lstv_title;
        TextView tv_headline_more;
        LinearLayout ll_headline_more;

        public MainPageCategoryHeadLineHolder(View view){
            super(view);
            mzbanner_headline = view.findViewById(R.id.mzbanner_headline);
            lstv_title = view.findViewById(R.id.lstv_title);
            tv_headline_more = view.findViewById(R.id.tv_headline_more);
            ll_headline_more = view.findViewById(R.id.ll_headline_more);
            // Each character is on its own line, with a line holding one space between characters,
            // so the title reads top to bottom in a narrow column.
            lstv_title.setText("头\n \n条\n \n资\n \n讯");
        }
    }





}
