/*
 * Lets subclasses bind through doBing with a typed SmartRecyclerHolder. onCreate wraps each view
 * in that holder, and onBind casts back before delegating.
 */
package com.evribex.app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

import com.seltalio.plugin.afinal.adapter.SmartRecyclerAdapter

abstract class XSmartRecyclerAdapter<T> : SmartRecyclerAdapter<T> {

    constructor(layout: Int, data: List<T>) : super(layout, data)

    override fun onCreate(convertView: View?, viewType: Int): RecyclerView.ViewHolder {
        // A null view throws here.
        return SmartRecyclerHolder(convertView!!)
    }

    override fun onBind(viewHolder: RecyclerView.ViewHolder?, position: Int, data: T) {
        doBing(viewHolder as SmartRecyclerHolder, position, data)
    }

    abstract fun doBing(holder: SmartRecyclerHolder, position: Int, data: T)


}
