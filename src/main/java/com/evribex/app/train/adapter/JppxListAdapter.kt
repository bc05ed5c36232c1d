/*
 * Feeds one vlayout DelegateAdapter section with course cards built from a list of JpkBeans. Each
 * bind loads the cover image, title and interest count. It shows either a purchased label or the
 * sign-up price, and hides the start time and address views. Tapping the card passes that row's
 * bean to the listener's JpkOnclick. The section's arrangement comes from the LayoutHelper handed
 * in at construction.
 */
package com.evribex.app.train.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.train.bean.JpkBeans
import com.evribex.app.train.bean.JpkPxkDataListBean
import com.evribex.app.utils.imageloader.ImageLoadHelper
import java.text.DecimalFormat

class JppxListAdapter(context: Context, layoutHelper: LayoutHelper, list: List<JpkBeans>, lister: JppxListAdapterLister) :
        DelegateAdapter.Adapter<SmartRecyclerHolder>() {

    /**
     * Holds the caller's list itself, not a copy; the row count and every bind read it live.
     */
    var listpxk : List<JpkBeans> = ArrayList()
    var context :Context? = null
    var layoutHelper : LayoutHelper? = null
    var lister :JppxListAdapterLister? = null

    init {
        this.listpxk = list
        this.context = context
        this.layoutHelper = layoutHelper
        this.lister = lister
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_jpklist_view,parent,false)
        return SmartRecyclerHolder(view)
    }

    override fun getItemCount(): Int {
        return listpxk.size
    }

    /**
     * Returns the helper given at construction, which decides how vlayout lays out this section.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper!!
    }

    override fun onBindViewHolder(holder: SmartRecyclerHolder, position: Int) {
        // The listener is replaced on each bind and captures this bind's position.
        holder!!.rootView!!.findViewById<LinearLayout>(R.id.train_main_list_item_ll)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                lister!!.JpkOnclick(listpxk.get(position))
            }

        })

        ImageLoadHelper.loadImageWithCache(context,listpxk.get(position).cover_pic_url,holder!!.rootView!!.findViewById<ImageView>(R.id.train_main_item_img)!!)
        holder!!.rootView!!.findViewById<TextView>(R.id.train_main_item_con_tv)!!.text = listpxk.get(position).course_name

        holder!!.rootView!!.findViewById<TextView>(R.id.train_main_item_jg_tv)!!.visibility = View.VISIBLE

        // pay_status 1 shows the purchased label; any other value shows the sign-up price in yuan
        // (cents divided by 100, with the fraction when there is one).
        if(listpxk.get(position).pay_status == 1){
            holder!!.rootView!!.findViewById<TextView>(R.id.train_main_item_jg_tv)!!.text = "已购买"
        }else {
            // If formatting throws, the price text is blanked instead of failing the bind; for
            // example, 12050 cents shows as ￥120.5.
            try {
                holder!!.rootView!!.findViewById<TextView>(R.id.train_main_item_jg_tv)!!.text = "￥" + DecimalFormat("0.##").format(listpxk.get(position).sign_up_price / 100.0)
            } catch (e: Exception) {
                holder!!.rootView!!.findViewById<TextView>(R.id.train_main_item_jg_tv)!!.text = ""
            }
        }



        // Appends the count to a fixed suffix, so a click_count of 12 shows as 12位同仁有意向.
        holder!!.rootView!!.findViewById<TextView>(R.id.train_main_item_tiem_dress_tv)!!.text = listpxk.get(position).click_count.toString()+"位同仁有意向"

        // The start time and address views are hidden on every row of this list.
        holder!!.rootView!!.findViewById<TextView>(R.id.tv_start_time)!!.visibility = View.GONE
        holder!!.rootView!!.findViewById<TextView>(R.id.address)!!.visibility = View.GONE

    }

    /**
     * Row-tap callbacks; this adapter passes the tapped JpkBeans to JpkOnclick.
     */
    interface JppxListAdapterLister {
        fun JppxkOnclick(jppxk: JpkPxkDataListBean)
        fun  JpkOnclick(jpk:JpkBeans)
    }


}
