/*
 * Shows a live session's paged comment list with the session's notices at the top, plus a sign-in
 * label and a like/gift button. doCreateEvent takes the activity-scoped LiveViewModel and the
 * callback, then initview binds views and observers before inits attaches the adapter over
 * msgList. Pull-to-refresh, load-more and ViewModel updates all go through getMsgData, which
 * shares PageNo and either rebuilds or extends msgList. Item clicks are passed to mListener or
 * send a like request.
 */
package com.seltalio.plugin.live.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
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
import com.seltalio.plugin.live.fragment.adpater.LiveFragmentMessageAdapter
import com.seltalio.plugin.live.fragment.inter.LiveFragmentCallback
import com.seltalio.plugin.live.fragment.main.LiveViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.R

class LiveTiweiquFragment : BaseLiveFragment(), OnRefreshListener, OnLoadMoreListener, LiveFragmentMessageAdapter.OnMsgItemClickListen {
    override fun getLayoutId(): Int {
        return R.layout.fragment_live_tiweiqu
    }

    /**
     * Load-more and refresh share getMsgData; only the append flag differs, which picks the next
     * page or page 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        getMsgData(true)
    }


    override fun onRefresh(refreshLayout: RefreshLayout?) {
        getMsgData(false)

    }

    /**
     * Sends the like request without using the result, so the list does not change here; a null
     * item or null id throws before the request is built.
     */
    override fun onZanClick(data: CommentsBean?) {
        Kalle.post(UrlConfig.commentLike)
            .param("commentId", data!!.id!!)
            .perform(object : SimpleCallback<String>() {
                override fun onResponse(response: SimpleResponse<String, String>?) {
                }
            })

    }
    override fun onReplyVoiceRecordClick(data: CommentsBean?) {
        // Both item callbacks forward to mListener with non-null asserts, so they throw after
        // onDetach has cleared the listener.
        mListener!!.OnReplyVoiceRecordClick(data!!)
    }

    override fun onMsgCententClick(data: CommentsBean?) {
        mListener!!.OnReplyCallBack(data!!)
    }


    //        -----------消息列表
    var itemAdapter: LiveFragmentMessageAdapter? = null
    /**
     * The adapter is built over this same list, so getMsgData changes it in place and then
     * notifies the adapter.
     */
    var msgList: MutableList<CommentsBean> = ArrayList()
    var mListener: LiveFragmentCallback? = null
    lateinit var smart_layout: SmartRefreshLayout
    lateinit var xrecycler_view: RecyclerView

    //    -----动画
    var shake: Animation? = null
    lateinit var viewModerl: LiveViewModel
    lateinit var follow_cancel: ImageView
    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        // Scoping the ViewModel to the activity means other fragments of the same activity see the
        // same data, datax and tiweiUpdata.
        viewModerl = ViewModelProviders.of(activity!!).get(LiveViewModel::class.java)
        // Keeps a callback already set by newInstance; otherwise uses the activity, which gives
        // null if the activity does not implement LiveFragmentCallback.
        if (mListener == null) mListener = activity as? LiveFragmentCallback
        initview(view!!)
        inits()
    }


    lateinit var button_zan: RelativeLayout
    lateinit var live_fragment_title_sigin_tv: TextView
    lateinit var live_fragment_title_sigin_img: ImageView
    fun initview(view: View) {
        smart_layout = view.findViewById<SmartRefreshLayout>(R.id.smart_layout)!!
        xrecycler_view = view.findViewById<RecyclerView>(R.id.xrecycler_view)!!
        follow_cancel = view.findViewById<ImageView>(R.id.follow_cancel)!!
        button_zan = view.findViewById<RelativeLayout>(R.id.button_zan)!!
        live_fragment_title_sigin_tv = view.findViewById<TextView>(R.id.live_fragment_title_sigin_tv)!!
        live_fragment_title_sigin_img = view.findViewById<ImageView>(R.id.live_fragment_title_sigin_img)!!



        smart_layout.setOnRefreshListener(this)
        smart_layout.setOnLoadMoreListener(this)
//这个是设置item的
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        xrecycler_view.layoutManager = manager
        follow_cancel.setOnClickListener {
            button_zan.visibility = View.GONE
        }
        button_zan.setOnClickListener {
            mListener!!.sendGift(button_zan)
        }

        // A new data value updates the sign-in label and reloads page 1, since the questionId sent
        // by getMsgData comes from it.
        viewModerl.data.observe(this, Observer {
            if (it?.isSignIn == 1) {
                live_fragment_title_sigin_tv.text = "已签到"
            } else {
                live_fragment_title_sigin_tv.text = "签到"
            }

            getMsgData(false)
        })
        // datax only updates the label and triggers no reload.
        viewModerl.datax.observe(this, Observer {
            if (it?.isSignIn == 1) {
                live_fragment_title_sigin_tv.text = "已签到"
            } else {
                live_fragment_title_sigin_tv.text = "签到"
            }
        })
        viewModerl.tiweiUpdata.observe(this, Observer {
            // A null signal counts as a refresh, so only an explicit true appends the next page.
            getMsgData(it?:false)
        })



    }

    fun inits() {
        itemAdapter = LiveFragmentMessageAdapter(activity, msgList)
        xrecycler_view.setAdapter(itemAdapter)
        itemAdapter!!.setListen(this)


        live_fragment_title_sigin_img.setOnClickListener {
            // The sign-in state is read from data, not datax, so the two labels can disagree with
            // what this check sees.
            if (viewModerl.data.value?.isSignIn == 1) {
                EToast.showToast("已签到")

            } else {
                mListener!!.OnSingClick()
            }

        }
        live_fragment_title_sigin_tv.setOnClickListener {


            // If mListener is null, the non-null assert throws KotlinNullPointerException, and
            // this catch swallows it so the click does nothing.
            try {
                if (viewModerl.data.value?.isSignIn == 1) {
                    EToast.showToast("已签到")

                } else {

                    mListener!!.OnSingClick()
                    return@setOnClickListener
                }
            } catch (e: KotlinNullPointerException) {
            }


        }


        // Elvis binds tighter than the comparisons, so this is now > (start ?: -600000) and now <
        // (end ?: 0). With no data the second test fails and the button is hidden. This check runs
        // only once, when inits is called.
        var isShowZan =
            System.currentTimeMillis() > viewModerl.data.value?.liveStartTime ?: -1000L * 60 * 10 && System.currentTimeMillis() < viewModerl.data.value?.liveEndTime ?: 0L
        button_zan.visibility = if (isShowZan) View.VISIBLE else View.GONE

    }

    /**
     * One page counter serves refresh and load-more, so their order decides which page the next
     * append asks for.
     */
    var PageNo = 1
    /**
     * isAppend advances to the next page and keeps the list. Otherwise the list resets to page 1
     * and is cleared when the response arrives, so a failed refresh keeps the rows shown.
     */
    fun getMsgData(isAppend: Boolean) {
        if (isAppend) {
            PageNo++
        } else {
            PageNo = 1
        }




        // With no data the request carries questionId -1.
        Kalle.get(UrlConfig.commentList)
            .param("questionId", viewModerl.data.value?.id ?: -1)
            .param("pageNo", PageNo)
            .param("pageSize", "10")
            .param("type", 5)
            .perform(object : SimpleCallback<CommentListBean>() {
                override fun onEnd() {
                    super.onEnd()
                    // Stops only the indicator that matches this request, so a refresh never
                    // finishes a pending load-more animation.
                    if (isAppend) {
                        smart_layout.finishLoadMore()
                    } else {
                        smart_layout.finishRefresh()
                    }
                }

                override fun onStart() {
                    super.onStart()
                }

                override fun onResponse(response: SimpleResponse<CommentListBean, String>?) {
                    // A failed append steps PageNo back so the next load-more asks for the same
                    // page again; with a null response this also applies.
                    if (isAppend && response?.isSucceed != true) PageNo--
                    if (response?.succeed() != null && response.succeed().data != null) {
                        if (!isAppend) {
                            // Notices are added first, as isNotice items, so they stay above the
                            // comments on every refresh; appended pages add comments only.
                            msgList.clear()
                            viewModerl.data.value?.noticeList?.forEach {
                                msgList.add(
                                    CommentsBean(
                                        isNotice = true,
                                        content = "${it.content}"
                                    )
                                )
                            }
                        }
                        msgList.addAll(response.succeed().data.list)
                        itemAdapter!!.notifyDataSetChanged()
                    }

                }
            })
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener here means later callbacks that use mListener with a non-null
        // assert throw until doCreateEvent sets it again.
        mListener = null
    }


    companion object {
        fun newInstance(callback: LiveFragmentCallback): LiveTiweiquFragment {
            val fragment = LiveTiweiquFragment()
            // The callback is set directly rather than through arguments; if the system recreates
            // the fragment, doCreateEvent takes the activity instead.
            fragment.mListener = callback
            return fragment
        }
    }
}
