/*
 * Supplies one row of shortcut entries for a vlayout DelegateAdapter, wiring a click listener to
 * each of seven LinearLayouts in item_mine_clazz. Most entries start an activity directly from the
 * stored context. The points-shop entry first goes through App.getUserParson and only navigates
 * once user data arrives. The real-name entry fetches the auth status over the network before
 * choosing which screen to open. The context must stay non-null for as long as any click or
 * response can arrive, since each handler unwraps it with !!.
 */
package com.evribex.app.mine.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.seltalio.plugin.afinal.alert.EToast
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.ActionManage
import com.evribex.app.App
import com.evribex.app.R
import com.evribex.app.adapter.SmartRecyclerHolder
import com.evribex.app.bean.UserPersonalData
import com.evribex.app.completeuserinfo.activity.AuthenticationActivity
import com.evribex.app.completeuserinfo.activity.ChooseIdentityActivity
import com.evribex.app.download.activity.DownloadManageActivity
import com.evribex.app.mine.activity.LessonRecordActivity
import com.evribex.app.mine.activity.MyCollectActivity
import com.evribex.app.mine.activity.SubscribeActivity
import com.evribex.app.mine.bean.UserAuthBean
import com.evribex.app.network.UrlConfig
import com.evribex.app.train.MyTrainListActivity
import com.evribex.app.user.callback.UserDataCallback

class MineClazzAdapter(
    context: Context,
    layoutHelper: LayoutHelper
) : DelegateAdapter.Adapter<SmartRecyclerHolder>() {
    var context: Context? = context
    var layoutHelper: LayoutHelper? = layoutHelper

    override fun getItemCount(): Int {
        // One row holds all the shortcuts, and the position is never consulted when binding.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartRecyclerHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mine_clazz, parent, false)
        return SmartRecyclerHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper!!
    }

    override fun onBindViewHolder(holder: SmartRecyclerHolder, position: Int) {
        // Listeners are reattached on every bind, and setOnClickListener replaces any previous
        // listener, so rebinding the same holder does not stack handlers.
        holder.rootView!!.findViewById<LinearLayout>(R.id.ll_pointShop)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Navigation to the points shop runs only inside succeedUserData, so if that
                    // callback is never invoked the click has no visible effect from this adapter.
                    App.get().getUserParson(true, object : UserDataCallback {
                        override fun succeedUserData(data: UserPersonalData?) {
                            ActionManage.builder().doIntentJfsc(context!!)
                        }
                    })
                }
            })

        holder.rootView!!.findViewById<LinearLayout>(R.id.ll_myTrain)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    context!!.startActivity(Intent(context, MyTrainListActivity::class.java))
                }
            })

        holder.rootView!!.findViewById<LinearLayout>(R.id.ll_mySubscribe)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    context!!.startActivity(Intent(context, SubscribeActivity::class.java))
                }
            })

        holder.rootView!!.findViewById<LinearLayout>(R.id.ll_realName)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Navigation waits on the asynchronous auth-status request, so the screen that
                    // opens depends on the server's answer rather than on local state.
                    getAuthData()
                }
            })

        holder.rootView!!.findViewById<LinearLayout>(R.id.ll_myDownload)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    context!!.startActivity(Intent(context, DownloadManageActivity::class.java))
                }
            })

        holder.rootView!!.findViewById<LinearLayout>(R.id.ll_listenClass)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    context!!.startActivity(Intent(context, LessonRecordActivity::class.java))
                }
            })

        holder.rootView!!.findViewById<LinearLayout>(R.id.ll_collection)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    context!!.startActivity(Intent(context, MyCollectActivity::class.java))
                }
            })
    }

    private fun getAuthData() {
        // This GET request to userAuthStatus is parsed into UserAuthBean and handled in
        // onResponse. Only a successful response with a non-null data field leads to navigation.
        Kalle.get(UrlConfig.userAuthStatus).perform(object : SimpleCallback<UserAuthBean>() {
            override fun onResponse(response: SimpleResponse<UserAuthBean, String>?) {
                if (response != null && response.isSucceed) {
                    val bean = response.succeed()
                    // A successful response whose data is null is dropped silently: no screen
                    // opens and no toast is shown.
                    if (bean.data != null) {
                        val intent: Intent
                        // status -1: no identity chosen yet
                        if (bean.data.status == -1) {
                            intent = Intent(context, ChooseIdentityActivity::class.java)
                        } else {
                            intent = Intent(context, AuthenticationActivity::class.java)
                        }
                        context!!.startActivity(intent)
                    }
                } else {
                    // On failure, the message from response.failed() is shown as a toast.
                    EToast.showToast(response!!.failed())
                }
            }
        })
    }
}
