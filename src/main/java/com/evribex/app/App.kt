package com.evribex.app

import com.seltalio.plugin.afinal.BaseApplication
import com.evribex.app.bean.JumpDataBean
import com.evribex.app.bean.UserPersonalData
import com.evribex.app.download.bean.DownloadParentBean
import com.evribex.app.plugin.bean.ManagePluginInfo
import com.evribex.app.splash.bean.StartPicData

/**
 * The application: holds what the screens share while the app runs (the signed-in user, the plug-in
 * configuration, the start picture, the download tasks) and sets up the SDKs once the user has
 * agreed to the privacy terms.
 */
class App : BaseApplication() {

    var userinfo: UserPersonalData? = null
    var plugininfo: ManagePluginInfo? = null
    var startpic: StartPicData? = null
    var allDownloadTaskMap: MutableMap<String, DownloadParentBean>? = null
    var catalogs: List<Any> = ArrayList()
    var jpushBean: JumpDataBean? = null

    /** False sends HomeActivity to the profile completion screen first. */
    @get:JvmName("isComplete")
    var complete = true
    var isPush = false
    var isShowNetWorkTypeHint = true
    var messageIsHow = false

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: App

        fun get(): App = instance

        @JvmStatic
        fun getInstance(): App = instance
    }
}
