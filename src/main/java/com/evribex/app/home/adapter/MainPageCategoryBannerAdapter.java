/*
 * Supplies a single vlayout section that holds an MZBannerView of category banners. getItemCount
 * is always 1, so the section takes a slot even with no data. Binding fills the banner with the
 * current list and starts it only when the list has entries, using a new
 * MainPagerCategoryBannerHolder for each page. setData swaps the list and notifies the adapter to
 * rebind.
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
import com.evribex.app.home.bean.MainBannerBean;
import com.evribex.app.home.holder.MainPagerCategoryBannerHolder;
import com.evribex.app.view.autoviewpager.MZBannerView;
import com.evribex.app.view.autoviewpager.holder.MZHolderCreator;
import com.evribex.app.view.autoviewpager.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainPageCategoryBannerAdapter extends DelegateAdapter.Adapter<MainPageCategoryBannerAdapter.MainPageCategoryBannerHolder>{

    public MainPageCategoryBannerAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    /**
     * Takes the list straight from mainBannerBean.getData(); the bean must be non-null here.
     */
    public MainPageCategoryBannerAdapter(Context context, LayoutHelper layoutHelper, MainBannerBean mainBannerBean) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mainBannerBean = mainBannerBean;
        this.list = mainBannerBean.getData();
    }

    private Context context;
    /**
     * Field initializers run before the constructor body, so this empty list is the value when the
     * first constructor is used, and is replaced by the second constructor or by setData.
     */
    private List<MainBannerBean.BannerEntity> list = new ArrayList<>();
    private LayoutHelper layoutHelper;
    private MainBannerBean mainBannerBean;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPageCategoryBannerAdapter.MainPageCategoryBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPageCategoryBannerAdapter.MainPageCategoryBannerHolder(
                LayoutInflater.from(context).inflate(R.layout.main_page_category_banner_view,parent,false));
    }

    @Override
    public void onBindViewHolder(MainPageCategoryBannerAdapter.MainPageCategoryBannerHolder holder, final int position) {
        // With an empty list, setPages and start are skipped and the banner view stays as
        // inflated.
        if (list.size()>0) {
            // The creator is asked for a new MainPagerCategoryBannerHolder each time the banner
            // needs a page holder.
            holder.bannerView.setPages(list, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new MainPagerCategoryBannerHolder();
                }
            });
            holder.bannerView.start();
        }
    }

    public void setData(List<MainBannerBean.BannerEntity> list){
        // The list must not be null, since onBindViewHolder calls size() on it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one row, the banner, whatever the size of the list.
        return 1;
    }

    public static class MainPageCategoryBannerHolder extends RecyclerView.ViewHolder{
        MZBannerView bannerView;

        public MainPageCategoryBannerHolder(View view){
            super(view);
            bannerView = view.findViewById(R.id.banner);


        }
    }






}
