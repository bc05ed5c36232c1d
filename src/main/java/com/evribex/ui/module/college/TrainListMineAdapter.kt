/*
 * Adapter for a list of TrainListBean rows: each row hands its bean to the item layout's data
 * binding. A click on the row's root reports the bean's courseId, as a string, to the callback set
 * through setOnItemViewClickCallBack.
 */
package com.evribex.ui.module.college

import android.view.View
import android.view.ViewGroup

import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewAdapter
import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewHolder

import com.evribex.app.R
import com.evribex.app.databinding.ItemTrainListBinding
import com.evribex.callback.PerfectClickListener
import com.evribex.entity.local.TrainListBean

open class TrainListMineAdapter : BaseRecyclerViewAdapter<TrainListBean>() {

    /**
     * Stays null until setOnItemViewClickCallBack runs, so clicks made before then are dropped.
     */
    private var callback: OnItemViewClickCallBack? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder<*, *> {
        return ViewHolder(parent, R.layout.item_train_list)
    }

    inner class ViewHolder(parent: ViewGroup?, resId: Int) : BaseRecyclerViewHolder<TrainListBean, ItemTrainListBinding>(parent, resId) {
        override fun onBindViewHolder(data: TrainListBean?, position: Int) {
            binding.bean = data
            binding.rootCl.setOnClickListener(object : PerfectClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // With a null bean, data?.courseId is null and toString() turns it into the
                    // text "null", so the callback still fires and receives "null".
                    callback?.onItemViewClicked(data?.courseId.toString())
                }
            })
        }
    }

    interface OnItemViewClickCallBack {
        fun onItemViewClicked(id: String)
    }

    open fun setOnItemViewClickCallBack(callback: OnItemViewClickCallBack) {
        this.callback = callback
    }
}
