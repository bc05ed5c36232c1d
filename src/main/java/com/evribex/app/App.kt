package com.evribex.app

import com.evribex.app.cache.file.FileCacheConfig
import com.evribex.app.download.DownLoadManager
import com.evribex.app.utils.file.UploadUtil

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.seltalio.plugin.afinal.BaseApplication
import com.seltalio.plugin.afinal.kits.ApplicationKit
import com.seltalio.plugin.afinal.log.ELog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.umeng.commonsdk.UMConfigure
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.KalleConfig
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.zalvetia.sdk.OneKeyLoginManager
import cn.jpush.android.api.JPushInterface
import com.evribex.app.bean.JumpDataBean
import com.evribex.app.bean.UserPersonal
import com.evribex.app.bean.UserPersonalData
import com.evribex.app.config.AppConfig
import com.evribex.app.download.bean.DownloadParentBean
import com.evribex.app.event.LoginEvent
import com.evribex.app.network.UrlConfig
import com.evribex.app.plugin.bean.ManagePluginInfo
import com.evribex.app.sensors.SensorsDataApiManage
import com.evribex.app.sensors.tool.SensorsKit
import com.evribex.app.splash.bean.StartPicData
import com.evribex.app.user.callback.UserDataCallback
import com.evribex.app.user.login.LoginXActivity
import com.evribex.app.version.UpVerionActivity
import com.evribex.app.version.bean.UpgradeVersionInfo
import com.evribex.app.workstation.FinalKit
import com.evribex.app.workstation.bean.User
import io.rong.imlib.model.Message
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The application: holds what the screens share while the app runs (the signed-in user, the plug-in
 * configuration, the start picture, the download tasks), keeps the token on sign-in and sign-out,
 * and sets up the SDKs once the user has agreed to the privacy terms (InsertActivity, first run).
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
    /** The signed-in doctor's pharmacy (KLN) account, read by the workstation's message lists. */
    var kln_user: User? = null
    /** The system messages not read yet, for the workstation's message tabs. */
    val sysArray = ArrayList<Message>()

    /** A system message was read. */
    fun deltSysArray(m: Message) {
        sysArray.remove(m)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(SensorsKit())
        EventBus.getDefault().register(this)
        // the picture uploader's settings, the folders of cached files, and the download records of
        // earlier runs, which the download screens read
        UploadUtil.init()
        FileCacheConfig.init()
        DownLoadManager.restoreDownloadRecord()
        sendToken()
        // The terms were agreed on an earlier start: set the SDKs up as InsertActivity did then.
        if (FinalKit.fetchBoolean(AppConfig.IS_FIRST)) {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")
            initSensorsData()
            initJpush()
            initOneKeyLogin()
        }
    }

    fun initSensorsData() {
        SensorsDataApiManage.getSensorsDataApiManageInstance()
            .initSensorsDataAPI(this, AppConfig.SA_SERVER_URL, SensorsDataAPI.DebugMode.DEBUG_OFF)
    }

    fun initJpush() {
        JPushInterface.init(this)
    }

    /** Asks the carrier for this device's number ahead, so one-key sign-in opens at once. */
    fun initOneKeyLogin() {
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result -> ELog.d("OneKeyLogin", "$code $result") }
    }

    /**
     * Hands the signed-in user to the callback: the one held, or, when refresh is set or none is
     * held, the one the server answers (null on failure), whose phone it keeps for the account
     * deletion screen and the plug-ins (UserImpl.getPhone).
     */
    fun getUserParson(refresh: Boolean, callback: UserDataCallback) {
        if (!refresh && userinfo != null) {
            callback.succeedUserData(userinfo)
            return
        }
        Kalle.get(UrlConfig.userPersonal).perform(object : SimpleCallback<UserPersonal>() {
            override fun onResponse(response: SimpleResponse<UserPersonal, String>) {
                if (response.isSucceed && response.succeed() != null) {
                    userinfo = response.succeed().data
                    FinalKit.putString(AppConfig.USER_PHONE, userinfo?.phone)
                    callback.succeedUserData(userinfo)
                } else {
                    callback.succeedUserData(null)
                }
            }
        })
    }

    /**
     * Asks the server for the newest version; when it is open and newer than this one, the update
     * screen offers it (closing the app after a forced update).
     */
    fun getAppVersion() {
        Kalle.get(UrlConfig.upgradeVersionInfo).perform(object : SimpleCallback<UpgradeVersionInfo>() {
            override fun onResponse(response: SimpleResponse<UpgradeVersionInfo, String>) {
                val info = if (response.isSucceed) response.succeed()?.data else null
                // the versions' numbers part by part (a missing part is 0): the first that differs tells which is newer
                val server = info?.version.orEmpty().split(".").map { it.toIntOrNull() ?: 0 }
                val own = FinalKit.getVersion().orEmpty().split(".").map { it.toIntOrNull() ?: 0 }
                val newer = (0 until maxOf(server.size, own.size)).map { server.getOrElse(it) { 0 }.compareTo(own.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } == 1
                if (info != null && info.isOpen == 1 && newer) {
                    UpVerionActivity.ver_msage = info.updateMessage
                    UpVerionActivity.isForceUpdate = info.isForceUpdate == 1
                    startActivity(Intent(this@App, UpVerionActivity::class.java)
                        .putExtra("title", "发现新版本 " + info.version)
                        .putExtra("updateMsg", info.updateMessage)
                        .putExtra("downloadUrl", info.downloadUrl)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        })
    }

    /** Sign-in keeps the token; sign-out drops it, the user and the user's phone and opens the sign-in screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        if (event.isLogin) {
            val token = event.loginBeanData?.token
            if (!token.isNullOrEmpty()) {
                FinalKit.putString(AppConfig.TOKEN, token)
            }
        } else {
            FinalKit.putString(AppConfig.TOKEN, "")
            FinalKit.putString(AppConfig.USER_PHONE, "")
            userinfo = null
            ApplicationKit.finishAllActivities()
            event.context.startActivity(Intent(event.context, LoginXActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        sendToken()
    }

    /** Every request from now on carries the stored token, by which the server knows the user. */
    private fun sendToken() {
        Kalle.setConfig(KalleConfig.newBuilder().addHeader("x-access-token", FinalKit.fetchString(AppConfig.TOKEN, "")).build())
    }

    /**
     * JPush's broadcast of a tapped notice: keeps where the notice's extras lead and opens the app,
     * whose HomeActivity then jumps there.
     */
    class JPushReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extra = JSONObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA) ?: "{}")
            get().jpushBean = JumpDataBean().apply { type = extra.optString("type"); resId = extra.optString("dataId") }
            get().isPush = true
            context.startActivity(Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        private lateinit var instance: App

        fun get(): App = instance

        @JvmStatic
        fun getInstance(): App = instance
    }
}
