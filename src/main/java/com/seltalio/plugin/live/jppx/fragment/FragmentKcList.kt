/*
 * Shows the chapter list of the course provided by a `JppxDetailListener` and plays a chapter only
 * if the user has bought the course. Each chapter is wrapped in a `ChapterVideo` with `isShow`
 * false and added to `list`, the same instance the adapter displays. A row click comes back
 * through `Onclick`, which asks the server for purchase status with Kalle. An unbought course
 * opens a dialog whose buy button calls `OnFragmentKcLister.go_Bay`. A bought course marks the
 * clicked row, asks the listener to start that chapter and refreshes the adapter.
 */
package com.seltalio.plugin.live.jppx.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.seltalio.plugin.live.UrlConfig
import com.seltalio.plugin.live.jppx.JppxDetailListener
import com.seltalio.plugin.live.jppx.adapter.JppxDetailMuluAdapter
import com.seltalio.plugin.live.jppx.bean.ChapterVideo
import com.seltalio.plugin.live.jppx.bean.JpkUserIsPurchaseBean
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.R

/**
 * The lint check is suppressed because this fragment is built through a constructor that takes an
 * argument.
 */
@SuppressLint("ValidFragment")
class FragmentKcList : BaseFragment, JppxDetailMuluAdapter.JppxDetailMuluLister {


    /**
     * Called by the adapter for a row tap; the purchase check runs asynchronously, and the row
     * state changes only in the response callback.
     */
    override fun Onclick(position: Int, bean :ChapterVideo) {

        Kalle.get(UrlConfig.jpkUserIsPurchase)
                .param("courseId", lister!!.detail.id)
                .perform(object : SimpleCallback<JpkUserIsPurchaseBean>() {
                    override fun onResponse(response: SimpleResponse<JpkUserIsPurchaseBean, String>?) {
                        // An `isPurchase` of 0 means not bought and shows the dialog; any other
                        // value plays the chapter.
                        if (response!!.succeed().data.isPurchase == 0)
                        ShowNoteView()
                        else {
                            try {
                                // Only the tapped row ends up with `isShow` true. With four rows
                                // and position 2, rows 0, 1 and 3 become false, and `startVoido`
                                // is called once with that chapter.
                                for (i in 0..list.size - 1) {
                                    if (i == position) {
                                        list.get(i).isShow = true
                                        lister!!.startVoido(bean.chapter)
                                    } else
                                        list.get(i).isShow = false
                                }
                            adapter!!.notifyDataSetChanged()
                        }catch (e: ArrayIndexOutOfBoundsException){
                        EToast.showToast(e.toString())
                    }
                }
    }
        })
    }


    var lister: JppxDetailListener? = null
    var adapter: JppxDetailMuluAdapter? = null
    var recycler_view: RecyclerView? = null
    var listener: OnFragmentKcLister? = null
    /**
     * Shared with the adapter at creation, so adding to or changing this list and then notifying
     * the adapter updates the screen.
     */
    var list:MutableList<ChapterVideo> = mutableListOf()

    /**
     * The callback supplied here handles the buy button of the not-purchased dialog.
     */
    constructor(lister: OnFragmentKcLister) : super() {
        this.listener = lister
    }

    override fun getLayoutId(): Int = R.layout.fragment_jppx_mulu

    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        recycler_view=view!!.findViewById(R.id.recycler_view)
        recycler_view!!.layoutManager=LinearLayoutManager(activity!!)
        adapter = JppxDetailMuluAdapter(R.layout.item_jppx_mulu, list)
        recycler_view!!.adapter = adapter
        adapter!!.lister=this
        // Chapters are loaded only when the listener and its chapter list are non-null and
        // non-empty; any exception during loading shows a toast instead.
        try {
            if (lister!=null)
                if (lister!!.detail.chapterList!=null)
                    if (lister!!.detail.chapterList.size>0){
                        for (chapter in lister!!.detail.chapterList){
                            val video = ChapterVideo(false, chapter)
                            list.add(video)
                        }

                        adapter!!.notifyDataSetChanged()
                    }
        }catch (e:Exception){
            EToast.showToast("暂无课程")
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. The negative button only closes it,
     * and the positive button calls `go_Bay` when a callback was supplied.
     */
    private fun ShowNoteView() {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("学习平台")
        builder.setMessage("尚未购买课程")
        builder.setNegativeButton("再想想", null)
        builder.setPositiveButton("立即购买",DialogInterface.OnClickListener{ dialog, which ->
            if (listener != null)
                listener!!.go_Bay()
        })
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * This interface is implemented by whoever creates the fragment, to start the purchase flow.
     */
    interface OnFragmentKcLister {
        fun go_Bay()
    }
}
