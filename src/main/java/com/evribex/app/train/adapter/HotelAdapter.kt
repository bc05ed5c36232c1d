/*
 * Fills each hotel row of a SmartAdapter list, marking the row's box image selected when the
 * hotel's isPos is true and showing hotel_name as its text.
 */
package com.evribex.app.train.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.seltalio.plugin.afinal.adapter.SmartAdapter
import com.evribex.app.R
import com.evribex.app.train.bean.Hotel

class HotelAdapter(layout: Int, list: List<Hotel>) : SmartAdapter<Hotel>(layout, list) {
    override fun convert(position: Int, convertView: View?, data: Hotel?) {
        convertView!!.findViewById<ImageView>(R.id.hotel_item_box)!!.isSelected = data!!.isPos
        convertView!!.findViewById<TextView>(R.id.hotel_item_tv)!!.text = data.hotel_name
    }
}
