/*
 * Binds each TopNewsEntity to one news row, filling the rounded cover image, title, source, a
 * read-count label and a circular source logo. A click on the row passes the news id to the
 * HomeJopsListener given to the constructor.
 */
package com.evribex.app.home.adapter

import android.widget.ImageView
import android.widget.TextView

import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.adapter.XSmartRecyclerAdapter
import com.evribex.app.home.bean.TopNewsEntity
import com.evribex.app.home.inter.HomeJopsListener
import com.evribex.app.utils.imageloader.ImageLoadHelper

 class SearchNewsAdapter : XSmartRecyclerAdapter<TopNewsEntity> {
    var listener: HomeJopsListener? = null

    constructor(layout: Int, newsList: List<TopNewsEntity>,listener: HomeJopsListener) : super(layout, newsList) {
        this.listener = listener
    }

    override fun doBing(holder: SmartRecyclerHolder, position: Int, data: TopNewsEntity) {
        ImageLoadHelper.loadImageWithRRect(context, data.coverUrl, holder.rootView!!.findViewById(R.id.pic_iv))
        holder.rootView!!.findViewById<TextView>(R.id.title_tv)!!.setText(data.title)
        holder.rootView!!.findViewById<TextView>(R.id.origin_tv)!!.setText(data.source)
        // Appends a fixed suffix to readNum; for example, a readNum of 35 gives "35位同行阅读".
        holder.rootView!!.findViewById<TextView>(R.id.collection_tv)!!.setText(data.readNum.toString()+"位同行阅读")
        // The logo uses the circle loader, while the cover uses the rounded-rectangle loader.
        ImageLoadHelper.loadCircleImage(context,data.logoUrl,holder.rootView!!.findViewById<ImageView>(R.id.originLogoIv))
        holder.rootView!!.setOnClickListener {
            listener!!.doNewsItemClick(data.id)
        }
    }
}
