/*
 * Binds DivisionDetailTabLiveBean.Data rows into recycler items. Each item gets a rounded-corner
 * image from waitPicUrl and a title from courseName. A click passes the row's id to the host's
 * TabAdapterCallback. The layout and list are handed straight to XSmartRecyclerAdapter.
 */
package com.evribex.app.division.activity.ui.main.adapter

import android.view.View
import android.widget.TextView

import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.adapter.XSmartRecyclerAdapter
import com.evribex.app.division.bean.DivisionDetailTabLiveBean
import com.evribex.app.utils.imageloader.ImageLoadHelper

class DivisionDetailTabAdapter(
    var layout: Int,
    var list: List<DivisionDetailTabLiveBean.Data>,
    var callback: TabAdapterCallback
) : XSmartRecyclerAdapter<DivisionDetailTabLiveBean.Data>(layout, list) {

    /**
     * Runs for each row and looks up the item views in holder.rootView on every bind.
     */
    override fun doBing(
        holder: SmartRecyclerHolder,
        position: Int,
        data: DivisionDetailTabLiveBean.Data
    ) {
        ImageLoadHelper.loadImageWithRRect(
            context, data.waitPicUrl,
            holder.rootView!!.findViewById(R.id.iv_lesson_img)
        )
        holder.rootView!!.findViewById<TextView>(R.id.mian_less_title)!!.text =
            data.courseName
        //点击
        holder.rootView!!.setOnClickListener(View.OnClickListener { v: View? ->
            callback.OnItemClick(
                data.id!!
            )
        })
    }

    /**
     * The host implements this to receive the id of the tapped item.
     */
    interface TabAdapterCallback {
        fun OnItemClick(id: Int)
    }

}
