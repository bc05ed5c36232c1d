/*
 * Binds each ChapterVideo into a row showing its chapter's duration and name. It marks the state
 * icon selected when isShow is true and forwards taps on the title to lister.
 */
package com.seltalio.plugin.live.jppx.adapter

import android.widget.ImageView
import android.widget.TextView
import com.seltalio.plugin.live.jppx.bean.ChapterVideo
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.adapter.XSmartRecyclerAdapter

class JppxDetailMuluAdapter(layout:Int,list: MutableList<out ChapterVideo>) : XSmartRecyclerAdapter<ChapterVideo>(layout,list) {

    /**
     * Must be set before any title is tapped, because the click handler dereferences it with !!.
     */
    var lister: JppxDetailMuluLister?=null


    override fun doBing(holder: SmartRecyclerHolder, position: Int, data: ChapterVideo) {
        holder.rootView!!.findViewById<TextView>(R.id.lengthTv)!!.text = data.chapter.time_long
        holder.rootView!!.findViewById<TextView>(R.id.titleTv)!!.text = data.chapter.chapter_name

        // A selected ImageView can take a different drawable through a state-list resource, so
        // isShow switches the icon without reloading it.
        holder.rootView!!.findViewById<ImageView>(R.id.stateIv)!!.isSelected = data.isShow

        // The position and data are captured when the row is bound and are passed to Onclick
        // unchanged.
        holder.rootView!!.findViewById<TextView>(R.id.titleTv)!!.setOnClickListener { lister!!.Onclick(position, data) }
    }

    public interface JppxDetailMuluLister{
        fun Onclick(position:Int,bean:ChapterVideo)
    }

}
