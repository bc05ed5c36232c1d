/*
 * Binds each Hotel.Room to a SmartAdapter list row, showing room_name and marking the box view
 * selected when isPos is true.
 */
package com.evribex.app.train.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.seltalio.plugin.afinal.adapter.SmartAdapter
import com.evribex.app.R
import com.evribex.app.train.bean.Hotel

class RoomAdapter(layout:Int, list:List<Hotel.Room>):SmartAdapter<Hotel.Room>(layout,list) {
    override fun convert(position: Int, convertView: View?, bean: Hotel.Room?) {
        // convertView and bean must both be non-null, because the !! operators throw otherwise.
        convertView!!.findViewById<TextView>(R.id.hotel_item_tv)!!.text=bean!!.room_name
        convertView.findViewById<ImageView>(R.id.hotel_item_box)!!.isSelected=bean.isPos

    }
}
