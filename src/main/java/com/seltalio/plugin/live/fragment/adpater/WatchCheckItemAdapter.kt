/*
 * Shows the questions of a watch check as rows in a vlayout DelegateAdapter with a linear layout.
 * Each row has a label, a text field filled from the stored value, and a marker for required
 * questions. Edits go out through the callback as position and text. The adapter never writes them
 * back into the list, so the owner must store them in value, or a rebind shows the old text again.
 */
package com.seltalio.plugin.live.fragment.adpater

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.seltalio.plugin.live.bean.LiveDetailBean
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder

class WatchCheckItemAdapter(
        var context: Context,
        var list: MutableList<LiveDetailBean.Data.WatchCheck.QuesqionJson>,
        var callback: OnWatcheckItemAdapterCallback
) :
        DelegateAdapter.Adapter<SmartRecyclerHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_watch_check_item, parent, false)

        return SmartRecyclerHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: SmartRecyclerHolder, position: Int) {

        // The label is the name plus a full-width colon, so a question named "Phone" shows as
        // "Phone：".
        holder.rootView!!.findViewById<AppCompatTextView>(R.id.tv_title)!!.text = list[position].name + "："
        holder.rootView!!.findViewById<AppCompatEditText>(R.id.et_content)!!.hint = "请输入" + list[position].name
        // Shows this row's own stored answer, so a recycled view never keeps another question's
        // text.
        holder.rootView!!.findViewById<AppCompatEditText>(R.id.et_content)!!.setText(list[position].value)
        // Only a request of 1 shows the marker. Null or any other value hides it, and the else
        // branch is needed so a recycled row does not keep the marker of an earlier question.
        if (list[position].request != null && list[position].request == 1) {
            holder.rootView!!.findViewById<TextView>(R.id.tv_xing)!!.visibility = View.VISIBLE
        } else {
            holder.rootView!!.findViewById<TextView>(R.id.tv_xing)!!.visibility = View.GONE
        }

        // Only reports edits while the field is focused; attached/detached by the focus listener below
        val listener = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (holder.rootView!!.findViewById<AppCompatEditText>(R.id.et_content)!!.hasFocus()) {
                    // The position is captured when the row is bound, so it is the row's index as
                    // of its last bind.
                    callback.onEditChang(position, editable.toString())
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }
        }

        holder.rootView!!.findViewById<AppCompatEditText>(R.id.et_content)!!.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                // Each focus gain attaches this bind's watcher object, and the matching focus loss
                // removes that same object.
                holder.rootView!!.findViewById<AppCompatEditText>(R.id.et_content)!!.addTextChangedListener(listener)
            } else {
                try {
                    holder.rootView!!.findViewById<AppCompatEditText>(R.id.et_content)!!.removeTextChangedListener(listener)
                } catch (e: Exception) {

                }
            }

        }

    }

    /**
     * Implemented by the owner, which receives each edit made while the field has focus as the row
     * position and the field's full current text.
     */
    interface OnWatcheckItemAdapterCallback {

        fun onEditChang(position: Int, content: String)
    }


}
