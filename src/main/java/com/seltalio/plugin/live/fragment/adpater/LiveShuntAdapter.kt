/*
 * Feeds a BaseAdapter with a list of course entries: the same list serves as the menu items, and
 * each entry becomes one content view that shows its course name and cover image. Tapping a
 * content view hands that entry to the callback given at construction.
 */
package com.seltalio.plugin.live.fragment.adpater

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.seltalio.plugin.live.bean.LiveDetailBean
import com.seltalio.plugin.live.view.category.BaseAdapter
import com.evribex.app.R
import com.evribex.app.utils.imageloader.ImageLoadHelper

/**
 * @desc 分流 适配器
 */

class LiveShuntAdapter(
        private val context: Context,
        data: MutableList<LiveDetailBean.Data.CourseRelaBean>,
        callback: LiveShuntAdapterCallback
) :
        BaseAdapter<LiveDetailBean.Data.CourseRelaBean>() {

    private var listData: MutableList<LiveDetailBean.Data.CourseRelaBean> = ArrayList()

    private var callback: LiveShuntAdapterCallback? = null

    init {
        // Keeps the caller's list object itself, so later changes the caller makes to it show up
        // in getMenuItems and in the next getContentViews call.
        listData = data
        this.callback = callback
    }

    override fun onPageChanged(position: Int, visitStatus: Boolean) {

    }


    override fun getMenuItems(): MutableList<LiveDetailBean.Data.CourseRelaBean> {
        return listData
    }

    override fun getContentViews(): MutableList<View> {


        var list = mutableListOf<View>()

        // Inflates a fresh view per entry on every call, in list order, so content view i matches
        // menu item i; an empty list gives an empty view list.
        listData.forEach { bean ->
            val view = LayoutInflater.from(context).inflate(R.layout.adapter_item_shunt, null)
            view.findViewById<AppCompatTextView>(R.id.tv_title)!!.text = bean.courseName
            ImageLoadHelper.loadImageWithRRect(context, bean.coverPicUrl, view.findViewById<ImageView>(R.id.iv_img_icon)!!)
            view.setOnClickListener {
                callback!!.onItemClick(bean)
            }
            list.add(view)
        }
        return list
    }

    interface LiveShuntAdapterCallback {
        fun onItemClick(data: LiveDetailBean.Data.CourseRelaBean)
    }

}
