/*
 * Declares an empty RecyclerView item decoration that adds no offsets or drawing.
 */
package com.seltalio.plugin.live.fragment

import android.support.v7.widget.RecyclerView

class LiveKechengItemDecoration internal constructor() : RecyclerView.ItemDecoration() {
}
