/*
 * Declares the callbacks a host implements so live-room code can hand it live detail data,
 * comments, chapters, relation channels, a view or a target id; every method returns nothing.
 */
package com.seltalio.plugin.live.fragment.inter

import android.view.View

import com.seltalio.plugin.live.bean.Chapter
import com.seltalio.plugin.live.bean.CommentsBean
import com.seltalio.plugin.live.bean.LiveDetailBean

interface LiveFragmentCallback {
    fun gotoOtherLive(id:String, close:Boolean)
    fun watchCheck(watchCheckData: LiveDetailBean.Data.WatchCheck)
    fun onUpdata(url:String)
    fun BaoMing()
    fun OnZhuanTiIteClick(chapter: Chapter, idx:Int)
    fun OnReplyVoiceRecordClick(it: CommentsBean)
    fun DownLoad(data: LiveDetailBean.Data)
    fun invitationCard(data:LiveDetailBean.Data)
    fun sendGift(it: android.view.View)
    fun OnReplyCallBack(it: CommentsBean)
    fun OnSingClick()
    fun OnDingyueItem(it: LiveDetailBean.Data.RelationChannel)
    /**
     * type is a bare Int, so caller and implementer must agree on its values.
     */
    fun OnLessonDingyueClick(it: LiveDetailBean.Data.RelationChannel, type:Int)
}
