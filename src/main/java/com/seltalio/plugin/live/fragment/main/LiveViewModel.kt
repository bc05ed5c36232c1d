/*
 * Holds the live room's shared state as separate LiveData holders, so each observer watches only
 * the part it needs; data, datax and ageData carry the same detail type and differ only by which
 * holder is used.
 */
package com.seltalio.plugin.live.fragment.main

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.seltalio.plugin.live.bean.LiveDetailBean
import com.seltalio.plugin.live.bean.LivePropleEntity
import com.seltalio.plugin.live.fragment.ResultEvent
import com.seltalio.plugin.live.lmnview.LivePlay

class LiveViewModel: ViewModel() {
    var data = MutableLiveData<LiveDetailBean.Data>() //直播间详情数据
    var datax = MutableLiveData<LiveDetailBean.Data>() //直播播放器数据
    var ageData = MutableLiveData<LiveDetailBean.Data>() //翻页数据
    var tiweiUpdata = MutableLiveData<Boolean>() //是否跟新体位图
    var isWatchCheck = MutableLiveData<Boolean>() //是否资料不全
    var isVertical = MutableLiveData<Boolean>() //是否全屏
    var watchMin = MutableLiveData<Int>() //直播间时间
    var playView = MutableLiveData<LivePlay>() // 直播间播放器
    var propleEntity = MutableLiveData<LivePropleEntity>() // 直播间人气
    var resultEvent = MutableLiveData<ResultEvent>() // 最终检测
    /**
     * Only these three Boolean flags start with values; the other holders return null until
     * something sets them.
     */
    init {
        isVertical.value = false
        tiweiUpdata.value = true
        isWatchCheck.value = false
    }
}
