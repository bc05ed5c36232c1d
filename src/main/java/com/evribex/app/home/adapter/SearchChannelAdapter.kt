/*
 * Binds each DivisionEntity in a recycler list to one row. It loads the background image, fills
 * three text views and picks a click action from isExternalLink. A value of 0 sends the entity id
 * to the HomeJopsListener passed to the constructor. A value of 1 opens externalLink through
 * ActionManage.
 */
package com.evribex.app.home.adapter

import android.widget.TextView

import com.evribex.app.ActionManage
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.adapter.XSmartRecyclerAdapter
import com.evribex.app.division.bean.DivisionEntity
import com.evribex.app.home.inter.HomeJopsListener
import com.evribex.app.utils.imageloader.ImageLoadHelper

/**
 * 频道adapter
 */

 class SearchChannelAdapter : XSmartRecyclerAdapter<DivisionEntity> {
    var listener : HomeJopsListener? = null

    constructor(layout: Int, channelList:List<DivisionEntity>,listener: HomeJopsListener) : super(layout, channelList) {
        this.listener = listener
    }

    override fun doBing(holder: SmartRecyclerHolder, position: Int, data: DivisionEntity) {
        ImageLoadHelper.loadImageWithRRect(context,data.bgUrl,holder.rootView!!.findViewById(R.id.sdv_channel_img))
        holder.rootView!!.findViewById<TextView>(R.id.tv_newmessage)!!.setText(data.lastTitle)
        holder.rootView!!.findViewById<TextView>(R.id.iv_image_che)!!.setText(data.title)
        // Builds the subscriber label from subNum; for example, a subNum of 12 gives "订阅: 12人".
        holder.rootView!!.findViewById<TextView>(R.id.iv_image_yd)!!.setText("订阅: "+data.subNum.toString()+"人")
        // For any isExternalLink value other than 0 or 1, this bind sets no click listener on the
        // row.
        if (data.isExternalLink==0){
            holder.rootView!!.setOnClickListener {
                listener!!.doDivisionItemClick(data.id)
            }
        }else if (data.isExternalLink==1){
            holder.rootView!!.setOnClickListener {
                ActionManage.builder().doIntentWebView(context,data.externalLink)
            }
        }
        
        
    }

}
