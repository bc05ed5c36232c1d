/*
 * Supplies a single banner block to a vlayout DelegateAdapter and uses the LayoutHelper the caller
 * passes in. The richer constructor takes the advert list out of the banner response. Each bind
 * hands that list to the MZBannerView, together with a creator that builds a
 * MainPagerCategoryBannerHolder for each page, and then starts the banner. With no adverts, the
 * block is still created but is left without pages.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evribex.app.R;
import com.evribex.entity.network.AdvertEntity;
import com.evribex.entity.network.GetMainBannerResponse;
import com.evribex.ui.view.autoviewpager.MZBannerView;
import com.evribex.ui.view.autoviewpager.holder.MZHolderCreator;
import com.evribex.ui.view.autoviewpager.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 广告
 */
public class MainPageCategoryBannerAdapter extends DelegateAdapter.Adapter<MainPageCategoryBannerAdapter.MainPageCategoryBannerHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Kept from the constructor; after its adverts have been read, no other method reads it.
     */
    private GetMainBannerResponse  getMainBannerResponse;
    /**
     * Starts empty, so the two-argument constructor produces a banner that is never given pages.
     */
    private List<AdvertEntity> list = new ArrayList<>();//广告集合

    public MainPageCategoryBannerAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public MainPageCategoryBannerAdapter(Context context, LayoutHelper layoutHelper, GetMainBannerResponse  getMainBannerResponse) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.getMainBannerResponse=getMainBannerResponse;
        // Takes the advert list straight from the response; a null data part throws here, and a
        // null advert list leaves the list empty.
        List<AdvertEntity> adverts = getMainBannerResponse.getData().getAdverts();
        if (adverts != null) {
            // The list is the response's own advert list, not a copy, so changes to the response's
            // list show in the banner.
            this.list = adverts;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainPageCategoryBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainPageCategoryBannerHolder(
                LayoutInflater.from(context).inflate(R.layout.main_page_category_banner_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MainPageCategoryBannerHolder holder, int position) {
        // With an empty list the banner is neither given pages nor started.
        if (list.size() > 0) {
            holder.bannerView.setPages(list, new MZHolderCreator() {

                @Override
                public MZViewHolder createViewHolder() {
                    return new MainPagerCategoryBannerHolder();
                }
            });
            // Called on every bind, so each rebind sets the pages again and restarts the banner.
            holder.bannerView.start();
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, even when there are no adverts.
        return 1;
    }


    public static class MainPageCategoryBannerHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the banner view found by R.id.banner in the inflated layout.
         */
        MZBannerView bannerView;

        public MainPageCategoryBannerHolder(View itemView) {
            super(itemView);
            bannerView = (MZBannerView) itemView.findViewById(R.id.banner);
        }
    }
}
