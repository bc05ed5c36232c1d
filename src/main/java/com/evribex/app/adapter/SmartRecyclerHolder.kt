/*
 * Plain ViewHolder that also keeps the item view in a nullable rootView field.
 */
package com.evribex.app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class SmartRecyclerHolder : RecyclerView.ViewHolder {
    var rootView: View? = null

    constructor(rootView: View) : super(rootView) {
        this.rootView = rootView
    }
}
