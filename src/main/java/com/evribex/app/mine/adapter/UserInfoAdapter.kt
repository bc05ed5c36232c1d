/*
 * Shows a single row in a vlayout-based list with the name, points, round avatar, level badge and
 * verification marks taken from userData. The constructor stores the LayoutHelper, and
 * onCreateLayoutHelper hands it back to the DelegateAdapter. The host must set userData before
 * binding, or the inflated row stays unfilled. Tapping the row opens UserInfoActivity, and tapping
 * the points area goes through ActionManage.
 */
package com.evribex.app.mine.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.evribex.app.ActionManage
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.bean.UserPersonalData
import com.evribex.app.mine.activity.UserInfoActivity
import com.evribex.app.utils.imageloader.ImageLoadHelper

class UserInfoAdapter(context: Context, layoutHelper: LayoutHelper) :
    DelegateAdapter.Adapter<SmartRecyclerHolder>() {

    var context: Context? = null
    var layoutHelper: LayoutHelper? = null
    var userData : UserPersonalData? = null
    /**
     * Badge drawables are indexed by grade minus one, so grade 3 picks lvResId[2].
     */
    private val lvResId = intArrayOf(
        R.drawable.lv1,
        R.drawable.lv2,
        R.drawable.lv3,
        R.drawable.lv4,
        R.drawable.lv5
    )
    init {
        this.context = context
        this.layoutHelper = layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        return SmartRecyclerHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_mine_userinfo,
                parent,
                false
            )
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper? {
        return layoutHelper
    }

    /**
     * The count is always one, so the row exists even before userData is set.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: SmartRecyclerHolder, position: Int) {
        // With no data, the view keeps whatever the layout or an earlier bind left in it.
        if (userData == null) return
        val rootView = holder.rootView!!
        rootView.findViewById<TextView>(R.id.tv_name)!!.text = userData!!.nickName
        rootView.findViewById<TextView>(R.id.score_tv)!!.text = userData!!.integral.toString()
        ImageLoadHelper.loadCircleImage(context, userData!!.headPhoto, rootView.findViewById<ImageView>(R.id.img_teacher))
        // tv_mine_renzhneg shows only when isAudit is false, the opposite of auth_iv below.
        // auth_iv becomes INVISIBLE rather than GONE, so it keeps its space.
        if (!userData!!.isAudit) {
            rootView.findViewById<TextView>(R.id.tv_mine_renzhneg)!!.visibility = View.VISIBLE
        } else {
            rootView.findViewById<TextView>(R.id.tv_mine_renzhneg)!!.visibility = View.GONE
        }
        // A grade outside 1..5 sets no image, so lv_iv keeps the drawable from the layout or an
        // earlier bind.
        if (userData!!.grade == 1) {
            rootView.findViewById<ImageView>(R.id.lv_iv)!!.setImageResource(lvResId[0])
        } else if (userData!!.grade == 2) {
            rootView.findViewById<ImageView>(R.id.lv_iv)!!.setImageResource(lvResId[1])
        } else if (userData!!.grade == 3) {
            rootView.findViewById<ImageView>(R.id.lv_iv)!!.setImageResource(lvResId[2])
        } else if (userData!!.grade == 4) {
            rootView.findViewById<ImageView>(R.id.lv_iv)!!.setImageResource(lvResId[3])
        } else if (userData!!.grade == 5) {
            rootView.findViewById<ImageView>(R.id.lv_iv)!!.setImageResource(lvResId[4])
        }
        // 是否认证
        if (userData!!.isAudit) {
            rootView.findViewById<ImageView>(R.id.auth_iv)!!.visibility = View.VISIBLE
        } else {
            rootView.findViewById<ImageView>(R.id.auth_iv)!!.visibility = View.INVISIBLE
        }
        // The listener reads userData when tapped, not when bound, so a later reassignment changes
        // which id is sent. The id travels as a String extra.
        rootView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                context!!.startActivity(Intent(context, UserInfoActivity::class.java)
                    .putExtra("type", "other").putExtra("id", userData!!.id.toString()))
            }
        })
        // This relies on context being non-null when tapped, which the !! enforces by throwing
        // otherwise.
        rootView.findViewById<LinearLayout>(R.id.score_ll)!!.setOnClickListener {
            ActionManage.builder().doIntentJfls(context!!)
        }
    }
}
