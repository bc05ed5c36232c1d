/*
 * Builds and fills one banner page for an MZViewHolder-based pager: createView inflates the item
 * layout and keeps its image view, then onBind loads the item's pic_url into that image and
 * reports taps to the listener given in the constructor.
 */
package com.evribex.app.train.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evribex.app.R
import com.evribex.app.train.bean.JppxBean
import com.evribex.app.view.autoviewpager.holder.MZViewHolder

class BannerHolder(lister: OnBannerLister) : MZViewHolder<JppxBean> {
    var image: ImageView? = null
    var lister: OnBannerLister? = null
    var view: View? = null

    init {
        this.lister = lister
    }

    override fun createView(context: Context?): View {
        //返回页面布局文件
        view = LayoutInflater.from(context).inflate(R.layout.item_banner_holder_view, null)
        image = view!!.findViewById(R.id.banner_item_image)
        return view!!
    }

    /**
     * Depends on createView having run first, since image is only assigned there.
     */
    override fun onBind(context: Context?, position: Int, data: JppxBean) {
        //数据绑定
        Glide.with(context!!).load(data.pic_url).into(image!!)
        image!!.setOnClickListener {
            // Passes the position bound here, which the listener maps back to its own list.
            lister!!.OnBannerClick(position)
        }
    }

    interface OnBannerLister {
        fun OnBannerClick(postion: Int)
    }
}
