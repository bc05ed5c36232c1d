/*
 * Shows a paged, pull-to-refresh list of comments for the question supplied by the host activity,
 * plus a sign-in control and per-comment click handling. The host must implement
 * LessonFragmentCallback; onAttach enforces this, and the fragment reads the question id and
 * isSignIn from it and passes sign-in, reply and voice-record clicks back to it. On creation,
 * views are bound first, then the adapter is attached and page 1 is requested. msgList is the same
 * list the adapter renders, so each network response changes it in place and then notifies the
 * adapter.
 */
package com.seltalio.plugin.live.lesson.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.live.UrlConfig
import com.seltalio.plugin.live.bean.CommentListBean
import com.seltalio.plugin.live.bean.CommentsBean
import com.seltalio.plugin.live.fragment.BaseLiveFragment
import com.seltalio.plugin.live.fragment.adpater.LiveFragmentMessageAdapter
import com.seltalio.plugin.live.lesson.inter.LessonFragmentCallback
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.R

class LessonTiweiquFragment : BaseLiveFragment(), OnRefreshListener, OnLoadMoreListener, LiveFragmentMessageAdapter.OnMsgItemClickListen {


    /**
     * Created in inits around msgList itself, so it is null until then.
     */
    var itemAdapter: LiveFragmentMessageAdapter? = null
    lateinit var smart_layout: SmartRefreshLayout
    lateinit var xrecycler_view: RecyclerView
    lateinit var follow_cancel: ImageView
    lateinit var button_zan: RelativeLayout
    lateinit var live_fragment_title_sigin_tv: TextView
    lateinit var live_fragment_title_sigin_img: ImageView
    var shake: Animation? = null
    var mListener: LessonFragmentCallback? = null

    var msgList = mutableListOf<CommentsBean>()
    /**
     * Last page requested. For example, after pages 1 and 2 a load-more asks for 3; if that fails
     * it rolls back to 2, so the next load-more asks for 3 again.
     */
    var PageNo = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_tiweiqu
    }

    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        // initview must run first, because inits uses lateinit views that would throw if they were
        // not yet bound.
        initview(view!!)
        inits()
    }

    fun initview(view: View) {
        smart_layout = view.findViewById<SmartRefreshLayout>(R.id.smart_layout)!!
        xrecycler_view = view.findViewById<RecyclerView>(R.id.xrecycler_view)!!
        follow_cancel = view.findViewById<ImageView>(R.id.follow_cancel)!!
        button_zan = view.findViewById<RelativeLayout>(R.id.button_zan)!!
        live_fragment_title_sigin_tv = view.findViewById<TextView>(R.id.live_fragment_title_sigin_tv)!!
        live_fragment_title_sigin_img = view.findViewById<ImageView>(R.id.live_fragment_title_sigin_img)!!

        smart_layout.setOnRefreshListener(this)
        smart_layout.setOnLoadMoreListener(this)

        val manager = LinearLayoutManager(activity!!)
        manager.orientation = LinearLayoutManager.VERTICAL

        xrecycler_view.layoutManager = manager

    }

    fun inits() {
        itemAdapter = LiveFragmentMessageAdapter(activity, msgList)
        xrecycler_view.adapter = itemAdapter

        itemAdapter!!.setListen(this)
        updata()
        live_fragment_title_sigin_img.setOnClickListener {
            // isSignIn is read from the host on every click; when it is 1 a toast is shown and
            // OnSingClick is not called.
            if (mListener!!.OnGetFragmentData().data.isSignIn == 1) {
                EToast.showToast("已签到")
                return@setOnClickListener
            }
            mListener!!.OnSingClick(mListener!!.OnGetFragmentData().data)

        }
        // The like button is always hidden in this fragment.
        button_zan.visibility=View.GONE

        // Passing false resets PageNo to 1 and replaces any existing rows.
        getMsgData(false)
    }

    /**
     * Sets the sign-in label from the host's current data and leaves it unchanged when that data
     * is null.
     */
    fun updata() {
        if (mListener!!.OnGetFragmentData() != null) {
            if (mListener!!.OnGetFragmentData().data != null) {
                if (mListener!!.OnGetFragmentData().data.isSignIn == 1) {
                    live_fragment_title_sigin_tv.text = "已签到"

                } else {
                    live_fragment_title_sigin_tv.text = "签到"
                }
            }
        }
    }

    /**
     * Load-more maps to true (next page); pull-to-refresh maps to false (page 1).
     */
    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        getMsgData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        getMsgData(false)
    }

    // true loads the next page, false reloads from the first page
    fun getMsgData(isRefresh: Boolean) {
        // True advances PageNo and appends; false resets to page 1 and clears msgList when the
        // response arrives, so a reload never mixes old and new rows.
        if (isRefresh) {
            PageNo++
        } else {
            PageNo = 1
        }

        Kalle.get(UrlConfig.commentList).param("questionId", mListener!!.OnGetFragmentData().data.id).param("pageNo", PageNo)
                .param("pageSize", "10").param("type", 6).perform(object : SimpleCallback<CommentListBean>() {
                    override fun onResponse(response: SimpleResponse<CommentListBean, String>?) {
                        // Both indicators are stopped on every response, whichever one is
                        // spinning.
                        smart_layout.finishRefresh()
                        smart_layout.finishLoadMore()
                        // Only a failed load-more undoes the earlier increment; a failed reload
                        // leaves PageNo at 1.
                        if (isRefresh && response?.isSucceed != true) PageNo--
                        if (response != null && response.succeed() != null && response.succeed().data != null) {
                            // The list is cleared only once data has arrived, so a failed reload
                            // keeps the old rows visible.
                            if (!isRefresh) {
                                msgList.clear()
                            }
                            msgList.addAll(response.succeed().data.list)
                            itemAdapter!!.notifyDataSetChanged()
                        }
                    }


                })
    }

    override fun onZanClick(data: CommentsBean?) {

        // The comment id is sent as an Int; the response is ignored, so the list is not refreshed
        // after a like.
        Kalle.post(UrlConfig.commentLike).param("commentId", data!!.id!!.toInt()).perform(object : SimpleCallback<Any>() {
            override fun onResponse(response: SimpleResponse<Any, String>?) {
            }

        })
    }

    override fun onReplyVoiceRecordClick(data: CommentsBean?) {
        mListener!!.OnReplyVoiceRecordClick(data!!)
    }

    override fun onMsgCententClick(data: CommentsBean?) {
        mListener!!.OnReplyCallBack(data!!)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Throws unless the host implements the callback, so mListener is non-null from attach
        // until detach.
        if (context is LessonFragmentCallback) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }


}
