/*
 * A ViewModel for a division detail screen, holding two LiveData: the header data and the channel
 * list entries. Observers of each get the values set on it.
 */
package com.evribex.app.division.activity.ui.main

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.evribex.app.division.bean.DivisionHeadData
import com.evribex.app.division.bean.SelectByChannelListBean

class DivisionDetailModel:ViewModel() {
    var    headDat:MutableLiveData<DivisionHeadData> = MutableLiveData<DivisionHeadData>()
    var selectChannelList:MutableLiveData<List<SelectByChannelListBean.Data>> = MutableLiveData<List<SelectByChannelListBean.Data>>()
}
