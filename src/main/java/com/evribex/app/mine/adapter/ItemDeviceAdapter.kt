/*
 * Supplies a single fixed row for a vlayout DelegateAdapter: it inflates item_mine_device and
 * hands back the layout helper given at construction, binding no data to the row.
 */
package com.evribex.app.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder

class ItemDeviceAdapter(
    context: Context,
    layoutHelper: LayoutHelper
) : DelegateAdapter.Adapter<SmartRecyclerHolder>() {
    var context: Context? = context
    var layoutHelper: LayoutHelper? = layoutHelper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mine_device, parent, false)
        return SmartRecyclerHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper!!
    }

    override fun getItemCount(): Int {
        // Always exactly one row, so onBindViewHolder only ever sees position 0 and there is
        // nothing to refresh.
        return 1
    }

    override fun onBindViewHolder(holder: SmartRecyclerHolder, position: Int) {
    }
}
