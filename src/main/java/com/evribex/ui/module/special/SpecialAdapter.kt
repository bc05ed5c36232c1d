/*
 * Binds each SpeciaBean to an item_special row. Glide loads bannerPic into the image, and the text
 * view shows name. Taps on the image go to the optional OnSpecialAdapterListener.
 */
package com.evribex.ui.module.special

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.adapter.XSmartRecyclerAdapter
import com.evribex.app.home.adapter.f2fadapter.bean.SpeciaBean

class SpecialAdapter(var layout: Int, var list: List<SpeciaBean>) : XSmartRecyclerAdapter<SpeciaBean>(layout, list) {
    /**
     * Taps are ignored while this is null.
     */
    var listeners: OnSpecialAdapterListener? = null

    override fun doBing(holder: SmartRecyclerHolder, position: Int, data: SpeciaBean) {
        Glide.with(context).load(data.bannerPic).into(holder.rootView!!.findViewById<ImageView>(R.id.item_special_img)!!)
        var view = holder.rootView!!.findViewById<TextView>(R.id.item_special_tv)!!
        view.text = data.name
        // A new click listener is set on each bind, so a recycled row reports the bean it
        // currently shows.
        holder.rootView!!.findViewById<ImageView>(R.id.item_special_img)!!.setOnClickListener {
            listeners?.itemClick(data)
        }
    }

    /**
     * Callback for image taps, which SpecialActivity implements.
     */
    interface OnSpecialAdapterListener {
        fun itemClick(bean: SpeciaBean)
    }
}
