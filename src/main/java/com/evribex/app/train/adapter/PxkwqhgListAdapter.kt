/*
 * Shows JpkPxkDataListBean rows, inflated from item_jpklist_vieww, in one section of a vlayout
 * DelegateAdapter. Rows are filled as in PxkListAdapter, except that Glide loads the cover and the
 * price slot always shows the fixed text 已结束. init sets the fields once, and the create, count,
 * layout-helper and bind callbacks read them. A row click passes the bound bean to the listener's
 * JppxkOnclick.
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
import com.bumptech.glide.Glide
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.train.bean.JpkPxkDataListBean

class PxkwqhgListAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    list: List<JpkPxkDataListBean>,
    lister: JppxListAdapter.JppxListAdapterLister
) : DelegateAdapter.Adapter<SmartRecyclerHolder>() {
    var layoutHelper: LayoutHelper? = null
    var context: Context? = null
    var listpxk: List<JpkPxkDataListBean> = ArrayList()
    var lister: JppxListAdapter.JppxListAdapterLister? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_jpklist_vieww, parent, false)
        return SmartRecyclerHolder(inflate)
    }

    override fun getItemCount(): Int {
        return listpxk.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper!!
    }

    override fun onBindViewHolder(holder: SmartRecyclerHolder, position: Int) {
        holder.rootView!!.findViewById<LinearLayout>(R.id.train_main_list_item_ll)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The list is read with the position captured when this row was bound.
                    lister!!.JppxkOnclick(listpxk[position])
                }
            })
        // context!! holds because init assigns it from the non-null constructor parameter.
        Glide.with(context!!)
            .load(listpxk[position].cover_pic_url)
            .into(holder.rootView!!.findViewById<ImageView>(R.id.train_main_item_img)!!)


        //内容标题
        holder.rootView!!.findViewById<TextView>(R.id.train_main_item_con_tv)!!
            .setText(listpxk[position].course_name)
        //内容价格
        holder.rootView!!.findViewById<TextView>(R.id.train_main_item_jg_tv)!!.setText("已结束")

        //日期条件
        holder.rootView!!.findViewById<TextView>(R.id.train_main_item_tiem_dress_tv)!!.text = ""

         try {
                // The view is reset to visible on each bind because a failed date read for a
                // previous item may have hidden it. Unlike PxkListAdapter, the outer catch here
                // takes any Exception.
                holder.rootView!!.findViewById<TextView>(R.id.tv_start_time)!!.visibility= View.VISIBLE
             var st_dt=""
             var en_dt=""
             // Dashes become dots. If only end_dt throws, the view is hidden yet keeps the start
             // text followed by a lone "-".
             try {
                 st_dt=  listpxk[position].start_dt.replace("-",".")
                 en_dt=  listpxk[position].end_dt.replace("-",".")
             }catch (e:Exception){
                 holder.rootView!!.findViewById<TextView>(R.id.tv_start_time)!!.visibility= View.GONE
             }
                holder.rootView!!.findViewById<TextView>(R.id.tv_start_time)!!.setText("\t"+st_dt+"-"+en_dt)
            }catch (e:Exception){

            }
        //地址
        try {
            holder.rootView!!.findViewById<TextView>(R.id.address)!!.visibility= View.VISIBLE
            var city=""
            try {
                // Every 市 character is removed, and a failed read leaves the address as a single
                // tab.
                city=listpxk[position].city.replace("市","")
            }catch (e:Exception){

            }
            holder.rootView!!.findViewById<TextView>(R.id.address)!!.setText("\t"+city)
        }catch (e:NullPointerException){

        }
    }

    init {
        this.context = context
        this.layoutHelper = layoutHelper
        listpxk = list
        this.lister = lister
    }
}
