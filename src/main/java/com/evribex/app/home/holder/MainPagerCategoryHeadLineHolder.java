/*
 * Fills one pager page with up to four headline rows for an auto-scrolling pager. createView
 * inflates the page and caches each row's container, title, author icon, author name, read count
 * and cover image, plus the three dividers between rows. onBind then shows as many rows as the
 * list has entries, from one to four, hides the rest with the unneeded dividers, and fills each
 * shown row from the matching entry. Clicking a row reports that entry's id to an
 * OnHeadLineHolderLister, given at construction and replaceable through the setter; createView
 * must run before onBind.
 */
package com.evribex.app.home.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.home.bean.MainHeadLineBean;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.view.autoviewpager.holder.MZViewHolder;

import java.util.List;

public class MainPagerCategoryHeadLineHolder implements MZViewHolder<List<MainHeadLineBean.HeadLineData.HeadLineEntity>> {
    private View view;
    /**
     * Row views are numbered 1 to 4 in list order: entry i of the bound list goes into the views
     * ending in i+1.
     */
    private ImageView iv_image1,iv_image2,iv_image3,iv_image4,iv_author_icon1,iv_author_icon2,iv_author_icon3,iv_author_icon4;
    private TextView tv_title1,tv_title2,tv_title3,tv_title4,tv_author_name1,tv_author_name2,tv_author_name3,tv_author_name4,tv_readnum1,tv_readnum2,tv_readnum3,tv_readnum4;
    private LinearLayout ll_headline1,ll_headline2,ll_headline3,ll_headline4;
    /**
     * Dividers sit between consecutive rows, so divider n shows only when row n+1 shows; for a
     * list of 3, view_line1 and view_line2 are visible and view_line3 is gone.
     */
    private View view_line1,view_line2,view_line3;
    /**
     * Read when a click happens rather than at bind time, so it may be null or replaced later.
     */
    private OnHeadLineHolderLister lineHolderLister;
    @Override
    public View createView(Context context) {
        // 返回页面布局
        view = LayoutInflater.from(context).inflate(R.layout.train_headline_pager_item, null);
        // Views are looked up once here and reused by every onBind, so the layout must contain all
        // these ids; dividers exist only for positions 1 to 3.
        ll_headline1 = view.findViewById(R.id.ll_headline1);
        tv_title1 = view.findViewById(R.id.tv_title1);
        iv_author_icon1 = view.findViewById(R.id.iv_author_icon1);
        tv_author_name1 = view.findViewById(R.id.tv_author_name1);
        tv_readnum1 = view.findViewById(R.id.tv_readnum1);
        iv_image1 = view.findViewById(R.id.iv_image1);
        view_line1 = view.findViewById(R.id.view_line1);
        ll_headline2 = view.findViewById(R.id.ll_headline2);
        tv_title2 = view.findViewById(R.id.tv_title2);
        iv_author_icon2 = view.findViewById(R.id.iv_author_icon2);
        tv_author_name2 = view.findViewById(R.id.tv_author_name2);
        tv_readnum2 = view.findViewById(R.id.tv_readnum2);
        iv_image2 = view.findViewById(R.id.iv_image2);
        view_line2 = view.findViewById(R.id.view_line2);
        ll_headline3 = view.findViewById(R.id.ll_headline3);
        tv_title3 = view.findViewById(R.id.tv_title3);
        iv_author_icon3 = view.findViewById(R.id.iv_author_icon3);
        tv_author_name3 = view.findViewById(R.id.tv_author_name3);
        tv_readnum3 = view.findViewById(R.id.tv_readnum3);
        iv_image3 = view.findViewById(R.id.iv_image3);
        view_line3 = view.findViewById(R.id.view_line3);
        ll_headline4 = view.findViewById(R.id.ll_headline4);
        tv_title4 = view.findViewById(R.id.tv_title4);
        iv_author_icon4 = view.findViewById(R.id.iv_author_icon4);
        tv_author_name4 = view.findViewById(R.id.tv_author_name4);
        tv_readnum4 = view.findViewById(R.id.tv_readnum4);
        iv_image4 = view.findViewById(R.id.iv_image4);
        return view;
    }

    /**
     * Each branch sets the visibility of all four rows and all three dividers, so a page reused
     * for a shorter list does not keep rows from a longer one. An empty list or one longer than
     * four entries matches no branch and leaves rows and dividers as the previous bind left them.
     */
    @Override
    public void onBind(Context context, int position, final List<MainHeadLineBean.HeadLineData.HeadLineEntity> list) {
        // 数据绑定
        if(list != null){
            // One entry: only the first row shows and every divider is hidden, as there is nothing
            // to separate.
            if(list.size() == 1){
                ll_headline1.setVisibility(View.VISIBLE);
                ll_headline2.setVisibility(View.GONE);
                ll_headline3.setVisibility(View.GONE);
                ll_headline4.setVisibility(View.GONE);
                view_line1.setVisibility(View.GONE);
                view_line2.setVisibility(View.GONE);
                view_line3.setVisibility(View.GONE);
                tv_title1.setText(list.get(0).getTitle());
                // Entries without a logo URL fall back to the app logo drawable, so the author
                // icon is loaded either way.
                if(!StringUtil.isEmpty(list.get(0).getLogoUrl())){
                    ImageLoadHelper.loadCircleImage(context,list.get(0).getLogoUrl(),iv_author_icon1);
                }else{
                    ImageLoadHelper.loadCircleImage(context,R.drawable.app_logo,iv_author_icon1);
                }
                tv_author_name1.setText(list.get(0).getSource());
                // The read count is appended to an empty string here to turn it into text for the
                // TextView.
                tv_readnum1.setText(list.get(0).getReadNum()+"");
                ImageLoadHelper.loadImageWithRRect(context,list.get(0).getCoverUrl(),iv_image1);
            }else if(list.size() == 2){
                ll_headline1.setVisibility(View.VISIBLE);
                ll_headline2.setVisibility(View.VISIBLE);
                ll_headline3.setVisibility(View.GONE);
                ll_headline4.setVisibility(View.GONE);
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.GONE);
                view_line3.setVisibility(View.GONE);
                tv_title1.setText(list.get(0).getTitle());
                if(!StringUtil.isEmpty(list.get(0).getLogoUrl())){
                    ImageLoadHelper.loadCircleImage(context,list.get(0).getLogoUrl(),iv_author_icon1);
                }else{
                    ImageLoadHelper.loadCircleImage(context,R.drawable.app_logo,iv_author_icon1);
                }
                tv_author_name1.setText(list.get(0).getSource());
                // Entry 0 fills the first row as in the one-entry case, and entry 1 fills the
                // second row below.
                tv_readnum1.setText(list.get(0).getReadNum());
                ImageLoadHelper.loadImageWithRRect(context,list.get(0).getCoverUrl(),iv_image1);
                tv_title2.setText(list.get(1).getTitle());
                if(!StringUtil.isEmpty(list.get(1).getLogoUrl())){
                    ImageLoadHelper.loadCircleImage(context,list.get(1).getLogoUrl(),iv_author_icon2);
                }else{
                    ImageLoadHelper.loadCircleImage(context,R.drawable.app_logo,iv_author_icon2);
                }
                tv_author_name2.setText(list.get(1).getSource());
                tv_readnum2.setText(list.get(1).getReadNum());
                ImageLoadHelper.loadImageWithRRect(context,list.get(1).getCoverUrl(),iv_image2);
            }else if(list.size() == 3){
                ll_headline1.setVisibility(View.VISIBLE);
                ll_headline2.setVisibility(View.VISIBLE);
                ll_headline3.setVisibility(View.VISIBLE);
                ll_headline4.setVisibility(View.GONE);
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.VISIBLE);
                view_line3.setVisibility(View.GONE);
                tv_title1.setText(list.get(0).getTitle());
                if(!StringUtil.isEmpty(list.get(0).getLogoUrl())){
                    ImageLoadHelper.loadCircleImage(context,list.get(0).getLogoUrl(),iv_author_icon1);
                }else{
                    ImageLoadHelper.loadCircleImage(context,R.drawable.app_logo,iv_author_icon1);
                }
                tv_author_name1.setText(list.get(0).getSource());
                tv_readnum1.setText(list.get(0).getReadNum());
                ImageLoadHelper.loadImageWithRRect(context,list.get(0).getCoverUrl(),iv_image1);
                tv_title2.setText(list.get(1).getTitle());
                if(!StringUtil.isEmpty(list.get(1).getLogoUrl())){
                    ImageLoadHelper.loadCircleImage(context,list.get(1).getLogoUrl(),iv_author_icon2);
                }else{
                    ImageLoadHelper.loadCircleImage(context,R.drawable.app_logo,iv_author_icon2);
                }
                tv_author_name2.setText(list.get(1).getSource());
                tv_readnum2.setText(list.get(1).getReadNum());
                ImageLoadHelper.loadImageWithRRect(context,list.get(1).getCoverUrl(),iv_image2);
                tv_title3.setText(list.get(2).getTitle());
                if(!StringUtil.isEmpty(list.get(2).getLogoUrl())){
                    ImageLoadHelper.loadCircleImage(context,list.get(2).getLogoUrl(),iv_author_icon3);
                }else{
                    ImageLoadHelper.loadCircleImage(context,R.drawable.app_logo,iv_author_icon3);
                }
                tv_author_name3.setText(list.get(2).getSource());
                tv_readnum3.setText(list.get(2).getReadNum());
                ImageLoadHelper.loadImageWithRRect(context,list.get(2).getCoverUrl(),iv_image3);
            }else if(list.size() == 4){
                ll_headline1.setVisibility(View.VISIBLE);
                ll_headline2.setVisibility(View.VISIBLE);
                ll_headline3.setVisibility(View.VISIBLE);
                ll_headline4.setVisibility(View.VISIBLE);
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.VISIBLE);
                view_line3.setVisibility(View.VISIBLE);
                tv_title1.setText(list.get(0).getTitle());
                if(!StringUtil.isEmpty(list.get(0).getLogoUrl())){
                    ImageLoadHelper.loadCircleImage(context,list.get(0).getLogoUrl(),iv_author_icon1);
                }else{
                    ImageLoadHelper.loadCircleImage(context,R.drawable.app_logo,iv_author_icon1);
                }
                tv_author_name1.setText(list.get(0).getSource());
                tv_readnum1.setText(list.get(0).getReadNum());
                ImageLoadHelper.loadImageWithRRect(context,list.get(0).getCoverUrl(),iv_image1);
                tv_title2.setText(list.get(1).getTitle());
                if(!StringUtil.isEmpty(list.get(1).getLogoUrl())){
                    ImageLoadHelper.loadCircleImage(context,list.get(1).getLogoUrl(),iv_author_icon2);
                }else{
                    ImageLoadHelper.loadCircleImage(context,R.drawable.app_logo,iv_author_icon2);
                }
                tv_author_name2.setText(list.get(1).getSource());
                tv_readnum2.setText(list.get(1).getReadNum());
                ImageLoadHelper.loadImageWithRRect(context,list.get(1).getCoverUrl(),iv_image2);
                tv_title3.setText(list.get(2).getTitle());
                if(!StringUtil.isEmpty(list.get(2).getLogoUrl())){
                    ImageLoadHelper.loadCircleImage(context,list.get(2).getLogoUrl(),iv_author_icon3);
                }else{
                    ImageLoadHelper.loadCircleImage(context,R.drawable.app_logo,iv_author_icon3);
                }
                tv_author_name3.setText(list.get(2).getSource());
                tv_readnum3.setText(list.get(2).getReadNum());
                ImageLoadHelper.loadImageWithRRect(context,list.get(2).getCoverUrl(),iv_image3);
                tv_title4.setText(list.get(3).getTitle());
                if(!StringUtil.isEmpty(list.get(3).getLogoUrl())){
                    ImageLoadHelper.loadCircleImage(context,list.get(3).getLogoUrl(),iv_author_icon4);
                }else{
                    ImageLoadHelper.loadCircleImage(context,R.drawable.app_logo,iv_author_icon4);
                }
                tv_author_name4.setText(list.get(3).getSource());
                tv_readnum4.setText(list.get(3).getReadNum());
                ImageLoadHelper.loadImageWithRRect(context,list.get(3).getCoverUrl(),iv_image4);
            }

            // Click handlers are attached to all four rows on every bind; each captures the bound
            // list and a fixed index, so row k reports the id of entry k-1 from the latest list.
            // Rows set to GONE receive no clicks.
            ll_headline1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(lineHolderLister != null){
                        lineHolderLister.onHeadItemClick(list.get(0).getId());
                    }
                }
            });
            ll_headline2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(lineHolderLister != null){
                        lineHolderLister.onHeadItemClick(list.get(1).getId());
                    }
                }
            });
            ll_headline3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(lineHolderLister != null){
                        lineHolderLister.onHeadItemClick(list.get(2).getId());
                    }
                }
            });
            ll_headline4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(lineHolderLister != null){
                        lineHolderLister.onHeadItemClick(list.get(3).getId());
                    }
                }
            });
        }
    }

    /**
     * The listener may be null; clicks are then ignored by the null checks in onBind.
     */
    public MainPagerCategoryHeadLineHolder(OnHeadLineHolderLister lineHolderLister){
        this.lineHolderLister = lineHolderLister;
    }

    /**
     * Replaces the click listener; rows already bound use the new one because the field is read on
     * each click.
     */
    public void setLineHolderLister(OnHeadLineHolderLister lineHolderLister) {
        this.lineHolderLister = lineHolderLister;
    }

    /**
     * Callback for a tapped headline row, receiving the id of the entry shown in that row.
     */
    public interface OnHeadLineHolderLister{
        public void onHeadItemClick(long id);
    }
}
