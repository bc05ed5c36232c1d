/*
 * Shows F2fListBean entries as a vlayout delegate section, one row per list entry, laid out by the
 * supplied LayoutHelper. Each bind fills the title, the introduction and a Glide-loaded image, and
 * labels the row by skipType. It also sets a row tap that passes skipId as a string to the
 * F2fDetilLister. The list is kept as given, so its size at each getItemCount call sets the row
 * count.
 */
package com.evribex.app.home.adapter.f2fadapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.f2f.inter.F2fDetilLister
import com.evribex.app.home.adapter.f2fadapter.bean.F2fListBean

class F2fListAdapter(context: Context,
                     layoutHelper: LayoutHelper,
                     list: List<F2fListBean>,
                     lister: F2fDetilLister) : DelegateAdapter.Adapter<SmartRecyclerHolder>() {
    var context: Context? = null
    var layoutHelper: LayoutHelper? = null
    var list: List<F2fListBean>? = null
    var lister: F2fDetilLister? = null

    init {
        this.context = context
        this.layoutHelper = layoutHelper
        this.list = list
        this.lister = lister
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.specil_list_adapter, parent, false)
        return SmartRecyclerHolder(view)
    }

    /**
     * An empty list gives zero rows, so this section then takes no space.
     */
    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper!!
    }

    /**
     * Views are looked up by id through rootView on every bind instead of being cached in the
     * holder. The layout must therefore provide tv_theme, tv_content, iv and tv_type.
     */
    override fun onBindViewHolder(holder: SmartRecyclerHolder, position: Int) {
        holder.rootView!!.findViewById<TextView>(R.id.tv_theme)!!.setText(list!!.get(position).name)
        holder.rootView!!.findViewById<TextView>(R.id.tv_content)!!.setText(list!!.get(position).introduce)
        Glide.with(context!!).load(list!!.get(position).picUrl).into(holder.rootView!!.findViewById<ImageView>(R.id.iv)!!)
        // skipType 1 shows "访问" in blue on a tinted background. Every other value shows "报道" in
        // red, and this branch clears the background, so a recycled row drops the blue one.
        if(list!!.get(position).skipType == 1){
            holder.rootView!!.findViewById<TextView>(R.id.tv_type)!!.setText("访问")
            holder.rootView!!.findViewById<TextView>(R.id.tv_type)!!.setTextColor(Color.parseColor("#027CFA"))
            holder.rootView!!.findViewById<TextView>(R.id.tv_type)!!.setBackgroundResource(R.color.cFFE5F2FF)
        }else{
            holder.rootView!!.findViewById<TextView>(R.id.tv_type)!!.setText("报道")
            holder.rootView!!.findViewById<TextView>(R.id.tv_type)!!.setTextColor(Color.parseColor("#F63636"))
            holder.rootView!!.findViewById<TextView>(R.id.tv_type)!!.setBackgroundResource(0)
        }
        // The listener is replaced on every bind and reads the list at the bound position when
        // tapped. A recycled row therefore acts on the item from its latest bind.
        holder.rootView!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(this@F2fListAdapter.lister != null){
                    // Only skipType 1 and 2 route taps: 1 calls lessDetail and 2 calls newDetail.
                    // Any other value, for example 3, gets the same label as 2 above, but a tap on
                    // it does nothing.
                    if(list!!.get(position).skipType == 1){
                        lister!!.lessDetail(list!!.get(position).skipId.toString())
                    }else if(list!!.get(position).skipType == 2){
                        lister!!.newDetail(list!!.get(position).skipId.toString())
                    }
                }
            }
        })

    }
}
