/*
 * Builds one banner page view and loads a TrainBannerEntity's picture into it. createView must run
 * before onBind, since onBind uses the image view that createView stores.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.entity.network.TrainBannerEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.view.autoviewpager.holder.MZViewHolder;

/**
 * Banner page of the training home: shows the banner's picture (as Train_Main_HeadAdapter does, a tap
 * opens nothing).
 */
public class TrainMainBannerHolder implements MZViewHolder<TrainBannerEntity> {
    /**
     * Kept per holder instance, so each holder serves one page view.
     */
    private ImageView iv;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.train_banner_pager_item, null);
        iv = (ImageView) view.findViewById(R.id.iv);
        return view;
    }

    @Override
    public void onBind(Context context, int position, TrainBannerEntity data) {
        // Loads into the view from this holder's latest createView call.
        ImageLoadHelper.loadImageWithLoading(context, data.getImageUrl(), iv);
    }
}
