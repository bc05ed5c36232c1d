/*
 * Fills a lecturer row for a list. It loads the lecturer's head_photo through ImageLoadHelper and
 * sets the name, duty, hospital and summary text views from the Lecturer fields.
 */
package com.seltalio.plugin.live.jppx.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.seltalio.plugin.afinal.adapter.SmartAdapter
import com.seltalio.plugin.live.jppx.bean.Lecturer
import com.evribex.app.R
import com.evribex.app.utils.imageloader.ImageLoadHelper

class TrainDatailSumAdapter : SmartAdapter<Lecturer> {


    constructor(layout: Int, list: MutableList<Lecturer>) : super(layout, list){

    }


    override fun convert(position: Int, convertView: View?, bean: Lecturer?) {
        // convertView and bean must be non-null. Each call builds a new ViewHolder, which stores
        // itself in the view's tag.
        val holder = ViewHolder(convertView!!)

        ImageLoadHelper.loadHeaderImage(context,bean!!.head_photo,holder.view!!.findViewById<ImageView>(R.id.item_train_yisheng_im)!!)
        holder.view!!.findViewById<TextView>(R.id.item_train_yisheng_name_tv)!!.text=bean!!.real_name
        holder.view!!.findViewById<TextView>(R.id.item_train_yisheng_zhicheng_tv)!!.text=bean!!.dutyName
        holder.view!!.findViewById<TextView>(R.id.item_train_yisheng_yiyuan_tv)!!.text=bean!!.full_name

        holder.view!!.findViewById<TextView>(R.id.item_train_yisheng_web)!!.text= bean!!.summary
    }



    inner class ViewHolder (view: View){
        var view: View? = view

        init {
            // Stores the holder on the view so it can be read back later through getTag.
            view.tag = this
        }
    }


}
