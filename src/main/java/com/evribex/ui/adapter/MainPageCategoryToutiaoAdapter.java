/*
 * A vlayout section that shows one row per news item in the response's news list. Each inflated
 * row holds two alternative layouts. ItemType picks the three-image layout when the item has
 * exactly three images, and the other layout in every other case. Binding writes the shared fields
 * (source icon, counts, source name, title) into the matching views of both layouts, so whichever
 * layout is visible is filled. Tapping a row opens the news detail screen with that item's id,
 * type and title. The row count is fixed when the adapter is built.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evribex.app.R;
import com.evribex.entity.recommend.MainRecommendChannelAndCourseResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.NewsDetailActivity;
import com.evribex.util.LogUtil;
import com.evribex.util.Util;

public class MainPageCategoryToutiaoAdapter extends DelegateAdapter.Adapter<MainPageCategoryToutiaoAdapter.MainPageCatrgoryToutiaoHolde> {
    private Context context;
    private LayoutHelper layoutHelper;
    private RecyclerView.LayoutParams layoutParams;
    /**
     * Set once in a constructor and never changed afterwards, so later changes to the news list do
     * not change the number of rows.
     */
    private int count = 0;
    /**
     * Stays null when the two-argument constructor is used.
     */
    private MainRecommendChannelAndCourseResponse mainRecommendChannelAndCourseResponse;

    /**
     * Leaves count at 0, so getItemCount reports no rows and onBindViewHolder is never reached for
     * this instance.
     */
    public MainPageCategoryToutiaoAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public MainPageCategoryToutiaoAdapter(Context context, LayoutHelper layoutHelper, MainRecommendChannelAndCourseResponse mainRecommendChannelAndCourseResponse) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        // Requires getData() and getNewsItems() to be non-null; the row count is the list size at
        // this moment.
        count = mainRecommendChannelAndCourseResponse.getData().getNewsItems().size();
        this.mainRecommendChannelAndCourseResponse = mainRecommendChannelAndCourseResponse;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The caller supplies the layout helper, so this section's placement is decided outside
        // the adapter.
        return layoutHelper;
    }

    @Override
    public MainPageCatrgoryToutiaoHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without being attached to it, as RecyclerView
        // requires. Holders are reused, so every bind must set each view it depends on.
        return new MainPageCatrgoryToutiaoHolde(LayoutInflater.from(context).inflate(R.layout.main_page_categorytitle_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MainPageCatrgoryToutiaoHolde holder, final int position) {
        // Both visibilities are set on every bind so a recycled row cannot show both layouts. For
        // example, an item with 3 images shows ll_2 and hides ll_1, while an item with 2 images
        // does the reverse.
        holder.toutiao_ll_1.setVisibility(ItemType(mainRecommendChannelAndCourseResponse, position) ? View.GONE : View.VISIBLE);
        holder.toutiao_ll_2.setVisibility(ItemType(mainRecommendChannelAndCourseResponse, position) ? View.VISIBLE : View.GONE);
        if (mainRecommendChannelAndCourseResponse != null) {
            // The icon is shown only for a non-null, non-empty URL, and it is loaded as a circle
            // into both layouts' icon views. Otherwise both icon views are hidden.
            if (mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getSourceIcon() != null &&
                    !mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getSourceIcon().equals("")) {
                holder.toutiao_logo_icon_1.setVisibility(View.VISIBLE);
                holder.toutiao_logo_icon.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadCircleImage(context, mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getSourceIcon(), holder.toutiao_logo_icon_1);
                ImageLoadHelper.loadCircleImage(context, mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getSourceIcon(), holder.toutiao_logo_icon);
            } else {
                LogUtil.e("LOGO数据为空", "view加载失败");
                holder.toutiao_logo_icon_1.setVisibility(View.GONE);
                holder.toutiao_logo_icon.setVisibility(View.GONE);
            }
            // All three counts must be present, or both count labels are hidden; otherwise they
            // are shown again, so a recycled row that once hid them does not stay hidden.
            if (mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getReadCount() != null &&
                    mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getCollectionCount() != null &&
                    mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getCommentCount() != null) {
                holder.toutiao_logo_yuedu.setVisibility(View.VISIBLE);
                holder.toutiao_logo_yuedu_1.setVisibility(View.VISIBLE);
                // Util.hintText receives the comment, collection and read counts as ints, in that
                // order. The same text goes to both layouts' labels.
                holder.toutiao_logo_yuedu.setText(Util.hintText(mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getCommentCount().intValue(),
                        mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getCollectionCount().intValue(),
                        mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getReadCount().intValue()));
                holder.toutiao_logo_yuedu_1.setText(Util.hintText(mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getCommentCount().intValue(),
                        mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getCollectionCount().intValue(),
                        mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getReadCount().intValue()));
            } else {
                holder.toutiao_logo_yuedu.setVisibility(View.GONE);
                holder.toutiao_logo_yuedu_1.setVisibility(View.GONE);
            }
            // When the source is null the labels are not written, so they keep whatever text the
            // holder already had.
            if (mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getSource() != null) {
                holder.toutiao_logo_tv.setText(mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getSource());
                holder.toutiao_logo_tv_1.setText(mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getSource());
            }
            if (mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getTitle() != null) {
                holder.toutiao_tv.setText(mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getTitle());
                holder.toutiao_tv_1.setText(mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getTitle());
            }
            // When the item has an image list, image 0 feeds both the single-image slot and the
            // first of the three slots. Images 1 and 2 feed only the second and third slots. For
            // example, the list ["a", "", "c"] puts a in iv_1 and iv_2_1, leaves iv_2_2 cleared,
            // and puts c in iv_2_3.
            if (mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs() != null) {
                // The slots are cleared first, then images are loaded into them one by one; a null
                // or empty entry leaves only its own slot empty.
                holder.toutiao_iv_1.setImageDrawable(null);
                holder.toutiao_iv_2_1.setImageDrawable(null);
                holder.toutiao_iv_2_2.setImageDrawable(null);
                holder.toutiao_iv_2_3.setImageDrawable(null);
                // The size check comes before get(0), so an empty list loads nothing and leaves
                // all slots cleared.
                if (mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().size() > 0 &&
                        mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().get(0) != null &&
                        !mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().get(0).equals("")) {
                    ImageLoadHelper.loadImageWithLoading(context, mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().get(0), holder.toutiao_iv_1);
                    ImageLoadHelper.loadImageWithLoading(context, mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().get(0), holder.toutiao_iv_2_1);
                }
                if (mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().size() > 1 &&
                        mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().get(1) != null &&
                        !mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().get(1).equals("")) {
                    ImageLoadHelper.loadImageWithLoading(context, mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().get(1), holder.toutiao_iv_2_2);
                }
                if (mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().size() > 2 &&
                        mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().get(2) != null &&
                        !mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().get(2).equals("")) {
                    ImageLoadHelper.loadImageWithLoading(context, mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().get(2), holder.toutiao_iv_2_3);
                }
            } else {
                // With no image list, ItemType returned false and the single-image layout is
                // visible, so the cover picture goes only into toutiao_iv_1.
                if (mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getCoverPic() != null) {
                    ImageLoadHelper.loadImageWithLoading(context, mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getCoverPic(), holder.toutiao_iv_1);
                }
            }
        } else {
            LogUtil.e("数据为空", "view加载失败");
        }
        // A new listener replaces the previous one on every bind. It uses the position captured at
        // bind time to look up the item when clicked. The type is turned into a String by
        // appending an empty string.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailActivity.openNewsDetailActivity(context,
                        mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getId(),
                        mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getType() + "",
                        mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Looks up every view of both layouts once, so binds only write to these cached references.
     */
    public static class MainPageCatrgoryToutiaoHolde extends RecyclerView.ViewHolder {
        View rootView;
        /**
         * ll_1 is visible unless the item has exactly three images; ll_2 is visible only in that
         * case.
         */
        LinearLayout toutiao_ll_1, toutiao_ll_2;

        ImageView toutiao_iv_1, toutiao_logo_icon_1, toutiao_iv_2_1, toutiao_iv_2_2, toutiao_iv_2_3, toutiao_logo_icon;
        TextView toutiao_logo_tv_1, toutiao_logo_yuedu_1, toutiao_tv, toutiao_logo_tv, toutiao_logo_yuedu, toutiao_tv_1;

        public MainPageCatrgoryToutiaoHolde(View itemView) {
            super(itemView);
            toutiao_ll_1 = (LinearLayout) itemView.findViewById(R.id.toutiao_ll_1);
            toutiao_ll_2 = (LinearLayout) itemView.findViewById(R.id.toutiao_ll_2);
            toutiao_iv_1 = (ImageView) itemView.findViewById(R.id.toutiao_iv_1);
            toutiao_logo_tv_1 = (TextView) itemView.findViewById(R.id.toutiao_logo_tv_1);
            toutiao_logo_yuedu_1 = (TextView) itemView.findViewById(R.id.toutiao_logo_yuedu_1);
            toutiao_tv = (TextView) itemView.findViewById(R.id.toutiao_tv);
            toutiao_logo_tv = (TextView) itemView.findViewById(R.id.toutiao_logo_tv);
            toutiao_logo_yuedu = (TextView) itemView.findViewById(R.id.toutiao_logo_yuedu);
            toutiao_logo_icon_1 = (ImageView) itemView.findViewById(R.id.toutiao_logo_icon_1);
            toutiao_iv_2_1 = (ImageView) itemView.findViewById(R.id.toutiao_iv_2_1);
            toutiao_iv_2_2 = (ImageView) itemView.findViewById(R.id.toutiao_iv_2_2);
            toutiao_iv_2_3 = (ImageView) itemView.findViewById(R.id.toutiao_iv_2_3);
            toutiao_logo_icon = (ImageView) itemView.findViewById(R.id.toutiao_logo_icon);
            toutiao_tv_1 = (TextView) itemView.findViewById(R.id.toutiao_tv_1);
            rootView = itemView;
        }
    }

    //判断相关类型
    private boolean ItemType(MainRecommendChannelAndCourseResponse mainRecommendChannelAndCourseResponse, int position) {
        //判断位图数量
        if (mainRecommendChannelAndCourseResponse != null) {
            // Only a size of exactly 3 returns true. A list of 4 or more images returns false and
            // uses the single-image layout.
            if (mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs() != null &&
                    mainRecommendChannelAndCourseResponse.getData().getNewsItems().get(position).getBingliImgs().size() == 3) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
