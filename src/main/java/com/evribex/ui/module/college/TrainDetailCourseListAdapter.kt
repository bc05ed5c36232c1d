/*
 * Binds each chapter to the item layout and forwards taps to a callback. Tapping a chapter with a
 * non-empty video calls the callback first. It then clears the check flag on every item and sets
 * it on the tapped one.
 */
package com.evribex.ui.module.college

import android.view.View
import android.view.ViewGroup

import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewAdapter
import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewHolder

import com.evribex.app.R
import com.evribex.app.databinding.ItemTrainChaptersBinding
import com.evribex.callback.PerfectClickListener
import com.evribex.entity.local.TrainDetailCourseMLList

class TrainDetailCourseListAdapter : BaseRecyclerViewAdapter<TrainDetailCourseMLList>() {

    /**
     * Stays null until setOnChapterViewClickCallback runs. Until then, taps still change check
     * flags but notify no one.
     */
    var callback: OnChapterViewClickCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder<*, *> {
        return ViewHolder(parent, R.layout.item_train_chapters)
    }

    fun setOnChapterViewClickCallback(callback: TrainDetailCourseListAdapter.OnChapterViewClickCallback) {
        this.callback = callback
    }


    inner class ViewHolder(parent: ViewGroup?, layoutId: Int) : BaseRecyclerViewHolder<TrainDetailCourseMLList, ItemTrainChaptersBinding>(parent, layoutId) {

        /**
         * A new listener is created on each bind and captures the data and position from that
         * bind.
         */
        override fun onBindViewHolder(data: TrainDetailCourseMLList?, position: Int) {
            binding.setBean(data)
            binding.rootRl.setOnClickListener(object : PerfectClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Chapters with a null or empty video ignore taps entirely, leaving both the
                    // callback and the check flags unchanged.
                    if (null != data?.video) {
                        if (data.video != "") {
                            callback?.onChapterChecked(data, position)
                            // 只保留当前点击的章节为选中状态
                            this@TrainDetailCourseListAdapter.getData().forEach { it.setCheck(false) }
                            data.setCheck(true)
                        }
                    }
                }


            }
            )
        }

    }


    /**
     * Implemented by TrainDetailCourseFragment.
     */
    interface OnChapterViewClickCallback {
        fun onChapterChecked(bean: TrainDetailCourseMLList?, position: Int)
    }
}
