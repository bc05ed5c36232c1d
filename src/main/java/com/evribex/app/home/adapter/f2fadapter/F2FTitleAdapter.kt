/*
 * Supplies a one-row vlayout section that holds a HorizontalScrollMenu of categories and passes
 * page changes to a TitleItemClickListener. The first bind with a non-empty list builds the inner
 * SecondSortAdapter from cList and attaches it to the menu. Later binds reuse that adapter and
 * leave the menu alone. SecondSortAdapter turns the categories into menu titles and content views.
 * Its onPageChanged stores the selected page in the outer currentPosition, which is state the two
 * classes share.
 */
package com.evribex.app.home.adapter.f2fadapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.home.adapter.f2fadapter.bean.CategoryListBean
import com.evribex.app.view.category.BaseAdapter
import com.evribex.app.view.category.HorizontalScrollMenu

class F2FTitleAdapter(context: Context, layoutHelper: LayoutHelper, cList: List<CategoryListBean>, listener: TitleItemClickListener) : DelegateAdapter.Adapter<SmartRecyclerHolder>() {
    var context: Context? = null
    var layoutHelper: LayoutHelper? = null
    var secondSortAdapter: SecondSortAdapter? = null
    var cList: List<CategoryListBean>? = null
    var listener: TitleItemClickListener? = listener
    var currentPosition: Int = 0
    init {
        this.context = context
        this.layoutHelper = layoutHelper
        this.cList = cList
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper!!
    }

    override fun onBindViewHolder(holder: SmartRecyclerHolder, position: Int) {

        cList?.run {
            // secondSortAdapter also works as a built-once flag. An empty list leaves it null, so
            // a later bind with entries still builds it. Once it is set, the menu is not rebuilt
            // here.
            if (cList!!.size > 0 && secondSortAdapter == null) {
                secondSortAdapter = SecondSortAdapter(cList)
                holder.rootView!!.findViewById<HorizontalScrollMenu>(R.id.hsv)!!.setAdapter(secondSortAdapter!!)
            }
        }

    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_f2f_title_view, parent, false)
        return SmartRecyclerHolder(view)
    }

    inner class SecondSortAdapter(catalogs: List<CategoryListBean>?) : BaseAdapter() {
        var catalogs: List<CategoryListBean>? = null

        init {
            this.catalogs = catalogs
        }

        /**
         * Titles start with the fixed "全部" entry, then add each categoryName that is non-null and
         * non-empty. For three categories with one blank name, the result is "全部" and two names.
         */
        override fun getMenuItems(): List<String> {
            val itemList = ArrayList<String>()
            itemList.add("全部")
            for (i in 0 until catalogs!!.size) {
                var bean = catalogs!!.get(i)
                if (bean != null && bean.categoryName != null && !TextUtils.isEmpty(bean.categoryName)) {
                    itemList.add(bean.categoryName!!)
                }
            }

            return itemList
        }

        /**
         * One content view is built for every catalog entry, with no leading entry and no name
         * filter, so three categories give three views whatever their names.
         */
        override fun getContentViews(): List<View> {
            val views = ArrayList<View>()
            for (bean in this.catalogs!!) {
                var view = LayoutInflater.from(context).inflate(R.layout.content_view, null)
                var view1 = view.findViewById<TextView>(R.id.textView1)
                view1!!.setText(bean.categoryName)
                views.add(view)
            }
            return views
        }


        /**
         * currentPosition starts at 0, so page 0 triggers the listener only after another page has
         * been chosen. Moving from 0 to 2 calls titleItemClick(2), and a second report of 2 is
         * ignored.
         */
        override fun onPageChanged(position: Int, visitStatus: Boolean) {
            if (position != currentPosition) {
                currentPosition = position
                listener!!.titleItemClick(position)
            }

        }

        /**
         * Replaces the source used by later getMenuItems and getContentViews calls; nothing here
         * asks the menu to refresh.
         */
        fun setList(secondlist: List<CategoryListBean>) {
            this.catalogs = secondlist
        }


    }

    interface TitleItemClickListener {
        fun titleItemClick(position: Int)
    }
}
