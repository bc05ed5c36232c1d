/*
 * Supplies count rows to a vlayout DelegateAdapter, each showing the same recommended channel. The
 * channel is chosen from the response by the 1-based index field. Binding fills the background
 * image, title and subscriber count. A click first records a tracking event through
 * MainPageCategoryRemenAdapter.dataEmbeddingPoint. It then opens ChannelDetailsActivity for a
 * channel with isExternalLink 0, and for isExternalLink 1 it opens WebSpecialColumnActivity or
 * CollegeWebviewActivity depending on the link.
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
import com.evribex.entity.recommend.ChannelBean;
import com.evribex.entity.recommend.MainRecommendChannelAndCourseResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.ChannelDetailsActivity;
import com.evribex.ui.activity.CollegeWebviewActivity;
import com.evribex.ui.activity.WebSpecialColumnActivity;
import com.evribex.util.StringUtil;

/**
 * 主页 图片
 */
public class MainPageCategoryImageAdapter  extends DelegateAdapter.Adapter<MainPageCategoryImageAdapter.MainPageCategoryImageHodle>{
    private RecyclerView.LayoutParams layoutParams;
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Number of rows; onBindViewHolder ignores position, so every row shows the same channel.
     */
    private int count = 0;
    private MainRecommendChannelAndCourseResponse mainRecommendChannelAndCourseResponse;
    /**
     * 1-based position in the channel list; it defaults to 1, meaning the first channel.
     */
    private int index=1;

    /**
     * Values callers can pass as index, from 1 to 5, matching the first to fifth channel.
     */
    public static final int INDEX_1=1;
    public static final int INDEX_2=2;
    public static final int INDEX_3=3;
    public static final int INDEX_4=4;
    public static final int INDEX_5=5;


    /**
     * Without a response, onBindViewHolder skips all binding and leaves the inflated views as they
     * are.
     */
    public MainPageCategoryImageAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
    }

    public MainPageCategoryImageAdapter(Context context, LayoutHelper layoutHelper, int count, MainRecommendChannelAndCourseResponse mainRecommendChannelAndCourseResponse , int index) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.mainRecommendChannelAndCourseResponse=mainRecommendChannelAndCourseResponse;
        this.index=index;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPageCategoryImageHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPageCategoryImageHodle(
                LayoutInflater.from(context).inflate(R.layout.main_pagecategory_image_view, parent, false));
    }
    @Override
    public void onBindViewHolder(final MainPageCategoryImageHodle holder, int position) {
        // Reads channel index-1, so index 3 shows the third channel; an index past the list size
        // is skipped.
        if (null!=mainRecommendChannelAndCourseResponse&&mainRecommendChannelAndCourseResponse.getData().getChannels().size()>=index&&null!=mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1)){
            // The background is loaded only when bgUrl is neither null nor "", with
            // R.drawable.artboard shown while it loads.
            if (null != mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getBgUrl() && !mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getBgUrl().equals("")) {
                ImageLoadHelper.loadImageWithLoading(context, mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getBgUrl(), holder.main_pagercategory_iv, R.drawable.artboard);
            }
            if (null!=mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getTitle()){
                holder.main_page_image_title.setText(mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getTitle());
            }
            // Builds text such as "订阅：120人" when subNum is 120; a null subNum leaves the text view
            // unchanged.
            if (null!=mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getSubNum()){
                holder.main_page_image_dy.setText("订阅："+mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getSubNum()+"人");
            }
            // The listener reads the response again at click time, so it acts on whichever channel
            // sits at index-1 when the click happens.
            holder.main_pagercategory_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainPageCategoryRemenAdapter.dataEmbeddingPoint("app_tuijian_tuijianzhuanti",null,null,mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1));
                    // Only the values 0 and 1 start an activity; any other value only records the
                    // tracking event.
                    if (mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getIsExternalLink()==0) {
                        Intent intent = new Intent(context, ChannelDetailsActivity.class);
                        intent.putExtra("ChannelId", mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getId());
                        intent.putExtra("bgUrl", mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getBgUrl());
                        intent.putExtra("title", mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getTitle());
                        context.startActivity(intent);
                    }else if (mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getIsExternalLink()==1){
                        String url=mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getExternalLink();

                        // An external link goes to WebSpecialColumnActivity only when it is
                        // non-empty and contains "commerce"; an empty link falls through to
                        // CollegeWebviewActivity.
                        if (!StringUtil.isEmpty(url)&&url.contains("commerce")){
                            Intent intent=new Intent(context,WebSpecialColumnActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("id", mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getId());
                            context.startActivity(intent);
                        }else {
                            // This branch also passes the channel's share image, title,
                            // description and URL to the web page.
                            Intent intent = new Intent(context, CollegeWebviewActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("shareImg", mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getShareImg());
                            intent.putExtra("shareTitle", mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getShareTitle());
                            intent.putExtra("shareDescription", mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getShareDescription());
                            intent.putExtra("shareUrl", mainRecommendChannelAndCourseResponse.getData().getChannels().get(index-1).getShareUrl());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // Set by the constructor and independent of how many channels the response holds.
        return count;
    }

    /**
     * Holds the background image, title and subscriber-count views of one row.
     */
    public static class MainPageCategoryImageHodle extends RecyclerView.ViewHolder {
        ImageView main_pagercategory_iv;
        TextView main_page_image_title;
        TextView main_page_image_dy;

        public MainPageCategoryImageHodle(View itemView) {
            super(itemView);
            main_pagercategory_iv = (ImageView) itemView.findViewById(R.id.main_pagercategory_iv);
            main_page_image_title = (TextView) itemView.findViewById(R.id.main_page_image_title);
            main_page_image_dy = (TextView) itemView.findViewById(R.id.main_page_image_dy);
        }
    }

}
