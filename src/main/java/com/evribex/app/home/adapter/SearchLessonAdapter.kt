/*
 * Binds each CourseListEntity to one course row, filling the title, cover image, a combined
 * name-and-duties line and the hospital name. A click on the row passes the course id to the
 * HomeJopsListener given to the constructor.
 */
package com.evribex.app.home.adapter

import android.widget.TextView

import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.adapter.XSmartRecyclerAdapter
import com.evribex.app.home.bean.CourseListEntity
import com.evribex.app.home.inter.HomeJopsListener
import com.evribex.app.utils.StringUtil
import com.evribex.app.utils.imageloader.ImageLoadHelper

/**
 * 课程adapter
 */

 class SearchLessonAdapter : XSmartRecyclerAdapter<CourseListEntity> {
    var listener: HomeJopsListener? = null

    constructor(layout: Int, list: List<CourseListEntity>, listener: HomeJopsListener) : super(layout, list) {
        this.listener = listener
    }

    override fun doBing(holder: SmartRecyclerHolder, position: Int, data: CourseListEntity) {
        holder.rootView!!.findViewById<TextView>(R.id.mian_less_title)!!.setText(data.courseName)
        ImageLoadHelper.loadImageWithRRect(context, data.coverPicUrl,holder.rootView!!.findViewById(R.id.iv_lesson_img))
        // When both userName and duties are non-empty, they are joined with "|"; for example, "A"
        // and "B" give "A|B". When only one is non-empty, only that one is shown. When both are
        // empty, the text is set to "" so the row shows no name or duties.
        if (!StringUtil.isEmpty(data.userName)) {
            if (!StringUtil.isEmpty(data.duties))
                holder.rootView!!.findViewById<TextView>(R.id.tv_name_and_duits)!!.setText(data.userName + "|" + data.duties)
            else
                holder.rootView!!.findViewById<TextView>(R.id.tv_name_and_duits)!!.setText(data.userName)
        } else {
            if (!StringUtil.isEmpty(data.duties))
                holder.rootView!!.findViewById<TextView>(R.id.tv_name_and_duits)!!.setText(data.duties)
            else
                holder.rootView!!.findViewById<TextView>(R.id.tv_name_and_duits)!!.setText("")
        }
        holder.rootView!!.findViewById<TextView>(R.id.tv_hospital)!!.setText(data.hospitalName)
        // The listener is read when the row is clicked, not when the row is bound.
        holder.rootView!!.setOnClickListener {
                listener!!.doLessonItemClick(data.id)
        }
    }
}
