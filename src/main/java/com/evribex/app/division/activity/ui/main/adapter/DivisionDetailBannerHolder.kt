/*
 * Provides one page of a banner pager. createView inflates the item layout and keeps its image
 * view. onBind then loads the BannerList's imageUrl into that view through the caching loader.
 * createView has to run before onBind, because image is lateinit.
 */
package com.evribex.app.division.activity.ui.main.adapter

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View

import com.evribex.app.R
import com.evribex.app.division.bean.DivisionHeadData
import com.evribex.app.utils.imageloader.ImageLoadHelper
import com.evribex.app.view.autoviewpager.holder.MZViewHolder

class DivisionDetailBannerHolder : MZViewHolder<DivisionHeadData.BannerList> {

    lateinit var view: View
    /**
     * Reading this before createView throws, because it is lateinit.
     */
    lateinit var image: AppCompatImageView


    override fun createView(context: Context?): View {
        view =
            LayoutInflater.from(context).inflate(R.layout.train_banner_division_item, null)
        image = view.findViewById(R.id.iv_banner_item)!!
        return view
    }

    /**
     * When data is null, the image from any earlier bind stays in place.
     */
    override fun onBind(context: Context?, position: Int, data: DivisionHeadData.BannerList?) {
        data?.let {
            ImageLoadHelper.loadImageWithCache(context, it.imageUrl, image)
        }
    }


}
