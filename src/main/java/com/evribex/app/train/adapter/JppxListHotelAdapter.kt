/*
 * Supplies one vlayout DelegateAdapter section with a row per string in the given list. Each row
 * is inflated from item_jpklist_view_w and wrapped in a SmartRecyclerHolder. The section is
 * arranged by the LayoutHelper passed at construction.
 */
package com.evribex.app.train.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder

class JppxListHotelAdapter(context: Context, layoutHelper: LayoutHelper, list: List<String>) : DelegateAdapter.Adapter<SmartRecyclerHolder>(){

    /**
     * Holds the caller's list itself; getItemCount reads its size on every call, and !! there
     * requires it to stay non-null.
     */
    var list : List<String>? = ArrayList()
    var context : Context? = null
    var layoutHelper : LayoutHelper? = null

    init {
        this.context =context
        this.layoutHelper =layoutHelper
        this.list = list
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_jpklist_view_w,parent,false)
        return SmartRecyclerHolder(view)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    /**
     * The section's layout is the helper given at construction.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper!!
    }

    override fun onBindViewHolder(holder: SmartRecyclerHolder, position: Int) {

    }
}
