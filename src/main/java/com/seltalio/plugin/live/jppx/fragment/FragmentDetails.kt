/*
 * Fills a course detail screen from the `detail` object of the host activity, which must implement
 * `JppxDetailListener`. `onAttach` takes the host as the listener and `onDetach` clears it. Every
 * `doResumeEvent` looks the views up again and writes the name, abstract, price, interest count,
 * lesson count, sign-up price, web introduction and lecturer list. Each resume must therefore fall
 * between attach and detach.
 */
package com.seltalio.plugin.live.jppx.fragment

import android.content.Context
import android.text.TextPaint
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.seltalio.plugin.live.jppx.JppxDetailListener
import com.seltalio.plugin.live.jppx.adapter.TrainDatailSumAdapter
import com.seltalio.plugin.live.view.MyListView
import com.evribex.app.R
import java.text.DecimalFormat

class FragmentDetails() : BaseFragment() {
    var lister: JppxDetailListener? = null
    override fun getLayoutId(): Int = R.layout.fragment_jpk_details
    var mContext:Context?=null
    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        mContext=activity!!
    }

    override fun doResumeEvent() {
        super.doResumeEvent()
        view!!.findViewById<TextView>(R.id.jpx_name)!!.setText(lister!!.detail.course_name)
        view!!.findViewById<TextView>(R.id.jpk_abstract)!!.setText(lister!!.detail.course_abstract)

        try {
            // Price is divided by 100 for display, e.g. 1990 shows as 19.9. On an exception the
            // field is left blank.
            view!!.findViewById<TextView>(R.id.pxk_pres)!!.setText(DecimalFormat("0.##").format(lister!!.detail.price/100.0))
        }catch (e:Exception){
            view!!.findViewById<TextView>(R.id.pxk_pres)!!.setText("")
        }
        view!!.findViewById<TextView>(R.id.pxk_yx)!!.setText("${lister!!.detail.click_count}位同仁有意向")
        // The lesson-count label is shown only for a positive chapter count; zero or less hides
        // it.
        if(lister!!.detail.chapter>0){
            view!!.findViewById<TextView>(R.id.keshi)!!.setText("${lister!!.detail.chapter}课时")
        }else{
            view!!.findViewById<TextView>(R.id.keshi)!!.visibility=View.GONE
        }

        val signUpPrice = lister!!.detail.sign_up_price
        // The sign-up price appears struck through only when it is above the price. For example,
        // price 1990 and sign_up_price 2990 show ¥29.9 crossed out. An equal or lower sign-up
        // price hides both labels.
        if (signUpPrice>lister!!.detail.price){
            view!!.findViewById<TextView>(R.id.xianshi)!!.visibility=View.VISIBLE
            view!!.findViewById<TextView>(R.id.sign_pic)!!.visibility=View.VISIBLE
            view!!.findViewById<TextView>(R.id.sign_pic)!!.text="\uffe5${DecimalFormat("0.##").format(lister!!.detail.sign_up_price/100.0)}"
            view!!.findViewById<TextView>(R.id.sign_pic)!!.paint.flags=TextPaint.STRIKE_THRU_TEXT_FLAG
        }else{
            view!!.findViewById<TextView>(R.id.xianshi)!!.visibility=View.GONE
            view!!.findViewById<TextView>(R.id.sign_pic)!!.visibility=View.GONE
        }
        // The `course_introduce` string is loaded directly as the URL of the introduction web
        // view.
        view!!.findViewById<WebView>(R.id.fragment_train_detail_web)!!.loadUrl(lister!!.detail.course_introduce)
        // A null or empty lecturer list hides the whole lecturer section; otherwise the adapter
        // gets a new mutable copy of the list.
        if(lister!!.detail.lecturerList!=null&&lister!!.detail.lecturerList.size>0){
            view!!.findViewById<MyListView>(R.id.fragment_train_detail_list)!!.adapter=TrainDatailSumAdapter(R.layout.item_train_yisheng,lister!!.detail.lecturerList.toMutableList())
        }else{
            view!!.findViewById<LinearLayout>(R.id.jaingshi)!!.visibility=View.GONE
        }
    }

    /**
     * Attaching to a host that does not implement `JppxDetailListener` throws a
     * `RuntimeException`, so the `lister!!` calls above can rely on the host.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is JppxDetailListener)
            lister = context
        else
            throw RuntimeException(context?.toString() + " must implement OnFragmentInteractionListener")
    }



    override fun onDetach() {
        // Dropping the listener stops the fragment from keeping a reference to the detached
        // activity.
        super.onDetach()
        lister = null
    }

}
