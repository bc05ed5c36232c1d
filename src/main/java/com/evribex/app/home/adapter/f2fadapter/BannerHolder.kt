/*
 * Renders one banner page for an MZViewHolder pager. createView inflates the layout and caches its
 * ImageView. onBind then loads the item's picUrl into that view with Glide and reports taps
 * through OnBannerItem. createView must run before onBind, because onBind uses the image it
 * stored.
 */
package com.evribex.app.home.adapter.f2fadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.evribex.app.R
import com.evribex.app.home.adapter.f2fadapter.bean.BannerListBean
import com.evribex.app.view.autoviewpager.holder.MZViewHolder

class BannerHolder(inter: OnBannerItem) : MZViewHolder<BannerListBean> {
    var view: View? = null
    var image: ImageView? = null
    var inter: OnBannerItem? = inter

    override fun createView(context: Context?): View {
        //返回页面布局文件
        view = LayoutInflater.from(context).inflate(R.layout.item_banner_holder_view, null)
        image = view!!.findViewById<ImageView>(R.id.iv)!!
        return view!!
    }

    override fun onBind(context: Context?, position: Int, data: BannerListBean) {
        //数据绑定
        Glide.with(context!!).load(data.picUrl).into(image!!)
        // A new listener is set on each bind and keeps that bind's position. A null inter makes
        // taps do nothing.
        image!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (inter != null) {
                    inter!!.OnBannerItem(position)
                }
            }

        })
    }

    interface OnBannerItem {
        fun OnBannerItem(position: Int)
    }
}
