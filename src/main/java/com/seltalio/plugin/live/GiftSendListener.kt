/*
 * Handles a gift chosen in the live popup: sends it for the activity's current data, then records
 * the interaction through ActionManage.
 */
package com.seltalio.plugin.live

import com.seltalio.plugin.live.view.LivePop
import com.evribex.app.ActionManage

internal class GiftSendListener(private val zan: ZanCallback) : LivePop.OnLivePopLister {
        override fun doSend(score: String?, type: String?, name: String?, icon: String?) {
            zan.activity.apply {
                val value = viewModel!!.data.value
                // With no loaded data the gift is sent with id -1; a null type, icon or name
                // throws before sending.
                val id = value?.id ?: -1
                sendGift(id, type!!, icon!!, name!!)
            }
            // Any failure here, including null data, is swallowed so the gift send above still
            // stands.
            try {
                ActionManage.builder().SensorsCourseInteractLive(zan.activity.viewModel!!.data.value!!, "鲜花$type", "直播")
            } catch (e: Exception) {
            }
        }
    }
