/*
 * Adapter that fills news rows from NewsEntity: the title, an origin text built from ext3, a hint
 * built from the comment, collection and read counts, the main picture and an optional logo. A row
 * click hands the whole entity, which may be null, to onChildItemViewClickListener.
 */
package com.evribex.ui.module.index

import android.view.View
import android.view.ViewGroup

import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewAdapter
import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewHolder

import com.evribex.app.ManagerApplication
import com.evribex.app.R
import com.evribex.app.databinding.ItemAllNewsListBinding
import com.evribex.callback.PerfectClickListener
import com.evribex.entity.network.NewsEntity
import com.evribex.module.imageloader.ImageLoadHelper
import com.evribex.util.StringUtil
import com.evribex.util.Util
import com.evribex.util.ViewUtil

open class AllNewsListAdapter : BaseRecyclerViewAdapter<NewsEntity>() {
    /**
     * Set by the screen that shows the list; a tap on an item is passed to it, and clicks do
     * nothing while it is null.
     */
    var onChildItemViewClickListener: OnChildItemViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder<*, *> {
        return ViewHolder(parent, R.layout.item_all_news_list)
    }

    inner class ViewHolder(parent: ViewGroup?, resId: Int) : BaseRecyclerViewHolder<NewsEntity, ItemAllNewsListBinding>(parent, resId) {
        override fun onBindViewHolder(bean: NewsEntity?, position: Int) {
            // A null bean shows an empty title, an empty origin text and counts of zero, and the
            // picture loads receive a null source.
            binding.titleTv.text = bean?.title ?: ""
            binding.originTv.text = ViewUtil.formatString(bean?.ext3 ?: "", 9)
            binding.collectionTv.text = Util.hintText(bean?.commentCount ?: 0, bean?.collectionCount ?: 0, bean?.readCount ?: 0)
            ImageLoadHelper.loadImage(ManagerApplication.getApplication(), bean?.pic, binding.picIv)
            // Visibility is set in both branches on every bind, so a recycled holder cannot keep
            // the logo shown from an earlier row whose logoPic was not blank.
            if (StringUtil.isNotBlank(bean?.logoPic)) {
                binding.originLogoIv.visibility = View.VISIBLE
                ImageLoadHelper.loadImage(ManagerApplication.getApplication(), bean?.logoPic, binding.originLogoIv)
            } else {
                binding.originLogoIv.visibility = View.GONE
            }
            // A new listener is attached on each bind, so it captures this row's bean instead of
            // the bean of an earlier row that used the same holder.
            binding.rootLl.setOnClickListener(object : PerfectClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onChildItemViewClickListener?.onChildItemViewClicked(bean)
                }
            })
        }
    }

    interface OnChildItemViewClickListener{
        fun onChildItemViewClicked(itemData: NewsEntity?)
    }
}
