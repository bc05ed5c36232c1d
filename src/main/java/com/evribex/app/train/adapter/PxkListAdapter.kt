/*
 * Shows each JpkPxkDataListBean as a row in one section of a vlayout DelegateAdapter, with cover
 * image, course_name, price, date range and city. init copies the constructor values into fields.
 * onCreateLayoutHelper hands the stored LayoutHelper to the delegate layout, and
 * onCreateViewHolder inflates item_jpklist_view. onBindViewHolder fills a row and sends row clicks
 * to the listener's JppxkOnclick with that row's bean.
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
import com.evribex.app.train.bean.JpkPxkDataListBean
import com.evribex.app.utils.imageloader.ImageLoadHelper
import java.text.DecimalFormat

class PxkListAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    list: List<JpkPxkDataListBean>,
    lister: JppxListAdapter.JppxListAdapterLister
) : DelegateAdapter.Adapter<SmartRecyclerHolder>() {
    /**
     * These fields are nullable, but init sets each one from a non-null constructor parameter, so
     * the later !! accesses hold once construction finishes.
     */
    var layoutHelper: LayoutHelper? = null
    var context: Context? = null
    var listpxk: List<JpkPxkDataListBean> = ArrayList()
    var lister: JppxListAdapter.JppxListAdapterLister? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_jpklist_view, parent, false)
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
                    // The position is captured when the row is bound, so the click reports the
                    // bean that was at that index at bind time.
                    val bean = listpxk[position]
                    lister!!.JppxkOnclick(bean)
                }
            })
        ImageLoadHelper.loadImageWithCache(context, listpxk[position].cover_pic_url, holder.rootView!!.findViewById<ImageView>(R.id.train_main_item_img)!!)

        //内容标题
        holder.rootView!!.findViewById<TextView>(R.id.train_main_item_con_tv)!!
            .setText(listpxk[position].course_name)
        //内容价格
        holder.rootView!!.findViewById<TextView>(R.id.train_main_item_jg_tv)!!.visibility = View.VISIBLE
        // The stored price is in hundredths, so 1999 shows as "￥19.99" and 9900 as "￥99". Any
        // exception leaves the price blank instead of aborting the bind.
        try {
            holder.rootView!!.findViewById<TextView>(R.id.train_main_item_jg_tv)!!
                .setText("￥" + DecimalFormat("0.##").format(listpxk[position].sign_up_price/100.0))
        } catch (e: Exception) {
            holder.rootView!!.findViewById<TextView>(R.id.train_main_item_jg_tv)!!.setText("")
        }

        //日期条件
        holder.rootView!!.findViewById<TextView>(R.id.train_main_item_tiem_dress_tv)!!.text = ""

         try {
                // The view is made visible again on each bind because the inner catch may have
                // hidden it for an earlier item.
                holder.rootView!!.findViewById<TextView>(R.id.tv_start_time)!!.visibility= View.VISIBLE
             var st_dt=""
             var en_dt=""
             // Hyphens become dots, so "YYYY-MM-DD" shows as "YYYY.MM.DD", and the row reads a
             // tab, the start, "-" and the end. If end_dt throws after start_dt succeeded, the
             // view is hidden but still gets the start text with an empty end.
             try {
                 st_dt=  listpxk[position].start_dt.replace("-",".")
                 en_dt=  listpxk[position].end_dt.replace("-",".")
             }catch (e:Exception){
                 holder.rootView!!.findViewById<TextView>(R.id.tv_start_time)!!.visibility= View.GONE
             }
                holder.rootView!!.findViewById<TextView>(R.id.tv_start_time)!!.setText("\t"+st_dt+"-"+en_dt)
            }catch (e:NullPointerException){

            }
        //地址
        try {
            holder.rootView!!.findViewById<TextView>(R.id.address)!!.visibility= View.VISIBLE
            var city=""
            try {
                // Every 市 character is removed from the city. On any exception, city stays empty
                // and the row shows only a tab.
                city=listpxk[position].city.replace("市","")
            }catch (e:Exception){

            }
            holder.rootView!!.findViewById<TextView>(R.id.address)!!.setText("\t"+city)
        }catch (e:NullPointerException){

        }
    }

    /**
     * Property initializers run before this block, so listpxk first holds an empty ArrayList and
     * is then replaced by the passed list reference.
     */
    init {
        this.context = context
        this.layoutHelper = layoutHelper
        listpxk = list
        this.lister = lister
    }
}
