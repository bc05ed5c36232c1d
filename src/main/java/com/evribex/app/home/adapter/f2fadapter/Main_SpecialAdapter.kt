/*
 * Supplies vlayout with a one-row section that holds a header text and an inner AdapterView of at
 * most three special-topic entries. On each bind, tapping the header opens SpecialActivity. The
 * shared list is then cut to its first three items and wrapped in a fresh SpecialThemNewAdapter. A
 * tap on an entry passes that bean's id to the F2fDetilLister. The LayoutHelper given to the
 * constructor is handed back to vlayout unchanged.
 */
package com.evribex.app.home.adapter.f2fadapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.f2f.inter.F2fDetilLister
import com.evribex.app.home.adapter.f2fadapter.bean.SpeciaBean
import com.evribex.ui.module.special.SpecialActivity
import kotlinx.android.synthetic.main.item_special_view.view.*

import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * 专题活动
 */
class Main_SpecialAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    list: MutableList<SpeciaBean>,
    lister: F2fDetilLister
) : DelegateAdapter.Adapter<SmartRecyclerHolder>() {
    var context: Context? = null
    var layoutHelper: LayoutHelper? = null
    /**
     * Holds the constructor list until the first bind, and the trimmed list after it, so later
     * binds start from the trimmed copy.
     */
    var list: List<SpeciaBean> = ArrayList()
    var adapter: SpecialThemNewAdapter? = null
    var lister: F2fDetilLister? = null

    init {
        this.context = context
        this.layoutHelper = layoutHelper
        this.list = list
        this.lister = lister
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        return SmartRecyclerHolder(
            LayoutInflater.from(
                context
            ).inflate(R.layout.item_special_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // The whole topic block is always one item, whatever the list size.
        return 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // The assertion holds because init sets this field from a non-null constructor argument.
        return layoutHelper!!
    }

    override fun onBindViewHolder(holder: SmartRecyclerHolder, position: Int) {
        holder.rootView!!.findViewById<TextView>(R.id.face_to_face_tv)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    context!!.startActivity(Intent(context, SpecialActivity::class.java))
                }

            })
        try {
            // With 5 items this keeps items 0 to 2. With 2 items subList throws, and the list
            // stays whole.
            list = list.subList(0, 3)
        } catch (e: IndexOutOfBoundsException) {
            list = list
        } catch (e: ConcurrentModificationException) {

        }
        // Each bind builds a new inner adapter from the current list.
        adapter = SpecialThemNewAdapter(list)
        holder.rootView!!.rv_tab.adapter = adapter
        holder.rootView!!.rv_tab.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                if (lister != null)
                    // The index i refers to the same list that was handed to the inner adapter.
                    lister!!.zhuantiDetial(list.get(i).id)
            }
        })
    }
}
