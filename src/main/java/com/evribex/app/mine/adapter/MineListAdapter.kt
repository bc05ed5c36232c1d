/*
 * Renders a vlayout list section with one row per MineViewBean. Each row loads its icon through
 * Glide, sets the name text, and shows or hides a message dot according to isDotview. Taps are
 * routed by row position to the MineItemClickListener, passing that row's action string. The list
 * is read as given, so any change to it, or its replacement, needs a notify call before the rows
 * update.
 */
package com.evribex.app.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.evribex.app.App
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.mine.bean.MineViewBean

class MineListAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    var list: List<MineViewBean>,
    listener: MineItemClickListener
) : DelegateAdapter.Adapter<SmartRecyclerHolder>() {
    var context: Context? = context
    var layoutHelper: LayoutHelper? = layoutHelper
    var listener: MineItemClickListener? = listener

    override fun getItemCount(): Int {
        // The row count follows the list directly, so an empty list gives an empty section.
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_listview_view, parent, false)
        return SmartRecyclerHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper!!
    }

    var klnUserStatus:Int?=null
    override fun onBindViewHolder(holder: SmartRecyclerHolder, position: Int) {
        Glide.with(context!!).load(list.get(position).img)
            .into(holder.rootView!!.findViewById<ImageView>(R.id.iv_img)!!)

        holder.rootView!!.findViewById<TextView>(R.id.tv_name)!!.setText(list.get(position).name)
        //消息红点
        holder.rootView!!.findViewById<TextView>(R.id.message_dot)!!.visibility=if (list.get(position).isDotview) View.VISIBLE else View.GONE
        try {
            // This is read on every bind. If userinfo is null or the read throws, the exception is
            // swallowed and klnUserStatus keeps its previous value.
            klnUserStatus=App.get().userinfo!!.klnUserStatus
        }catch (e:Exception){

        }

        holder.rootView!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {

                // Position 0 maps to message, and positions 1 and 2 both map to setting. Rows at
                // position 3 or beyond get a listener that does nothing.
                when (position) {
                    0 -> listener!!.message(list.get(position).action)
                    1 -> listener!!.setting(list.get(position).action)
                    2 -> listener!!.setting(list.get(position).action)
                }

            }
        })
    }


    public interface MineItemClickListener {
        abstract fun message(action: String) //全局消息

        abstract fun setting(action:String) //设置

        abstract fun opinion(action:String) //意见反馈
    }
}
