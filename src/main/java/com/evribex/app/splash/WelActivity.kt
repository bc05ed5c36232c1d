/*
 * Splash screen that, after a 500 ms delay, downloads a plugin configuration file and hands it to
 * ReadConfigFileKit, which calls back into ReadCommon. ReadCommon caches and publishes the parsed
 * info, then CheckTokey routes the user. If the download fails, the last cached JSON is used
 * instead. CheckTokey copies a token from a plugin binder into FinalKit storage and picks
 * MainActivity, InsertActivity or the login flow. The activity finishes itself as soon as it
 * pauses.
 */
package com.evribex.app.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.kits.Delivery
import com.seltalio.plugin.afinal.kits.StringKit
import com.seltalio.plugin.data.Tokey
import com.qihoo360.replugin.RePlugin
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.download.Callback
import com.evribex.app.ActionManage
import com.evribex.app.App
import com.evribex.app.EaseActivity
import com.evribex.app.MainActivity
import com.evribex.app.R
import com.evribex.app.cache.ACache
import com.evribex.app.config.AppConfig
import com.evribex.app.downloader.GsonUtils
import com.evribex.app.downloader.ReadConfigFileKit
import com.evribex.app.plugin.PluginConfig
import com.evribex.app.plugin.bean.ManagePluginInfo
import com.evribex.app.workstation.FinalKit

class WelActivity : EaseActivity(), ReadConfigFileKit.ReadconfigfileKitListen {
    override fun getLayoutId(): Int {
        return R.layout.activity_wel
    }

    /**
     * Receives config JSON from a fresh download or from the cache fallback. It stores the JSON
     * for the next launch before parsing, then sets App plugininfo and routes the user.
     */
    override fun ReadCommon(string: String?) {
        ACache.get(App.get()).put(AppConfig.pluginInfoKey, string)
        configinfoBean = GsonUtils.fromJson(string, ManagePluginInfo::class.java)
        App.get().plugininfo = configinfoBean!!
        CheckTokey()
    }

    var context: Context? = null
    var configinfoBean: ManagePluginInfo? = null
    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        context = this
        // Defers the download by 500 ms; its result drives all navigation from here.
        Delivery.getsInstance().postDelayed({
            getPluginConfig()
        }, 500)

    }


    //获取文件配置
    fun getPluginConfig() {
        Kalle.Download.get(PluginConfig.ConfigUrl)
            .directory(PluginConfig.path)
            .fileName(PluginConfig.configPath)
            .onProgress { progress, byteCount, speed ->
            }
            .perform(object : Callback
             {
                override fun onStart() {}

                // The saved file path goes to ReadConfigFileKit, with this activity as its
                // listener.
                override fun onFinish(path: String?) {
                    ReadConfigFileKit(path, this@WelActivity).showInfo()
                }

                override fun onCancel() {}

                // Fallback path: reuse the last cached JSON. Exceptions from ReadCommon are caught
                // here and shown as a toast.
                override fun onException(e: Exception?) {
                    EToast.showToast("配置数据拉取上次缓存")
                    try {
                        val asString = ACache.get(App.get()).getAsString(AppConfig.pluginInfoKey)
                        if (StringKit.isNotBlank(asString)) {
                            ReadCommon(asString)
                        } else {
                            EToast.showToast("配置数据错误下载错误")
                        }
                    } catch (e: Exception) {
                        EToast.showToast("配置数据错误")
                    }
                }

                override fun onEnd() {}

            })
    }

    fun CheckTokey() {
        try {
            val binder: IBinder = RePlugin.fetchBinder("data-debug", "userdata")
            val tokey: Tokey = Tokey.Stub.asInterface(binder)
            val lastTokey = tokey.lastTokey
            FinalKit.putString(AppConfig.TOKEN, lastTokey)
            // Reads back the value just stored, so routing depends on what FinalKit now holds.
            val token = FinalKit.fetchString(AppConfig.TOKEN)
            if (!token.isBlank()) {
                startActivity(Intent(context, MainActivity::class.java))
            } else {
                // With no token, IS_FIRST false leads to InsertActivity and true leads to the
                // login intent.
                if (!FinalKit.fetchBoolean(AppConfig.IS_FIRST)) {
                    startActivity(Intent(this, InsertActivity::class.java))
                } else {
                    ActionManage
                        .builder()
                        .doIntentLogin(context!!)
                }
            }

        } catch (e: Exception) {
            EToast.showToast("$e 读取数据库失败")
        }
    }

    /**
     * Finishing on pause drops the splash from the back stack once the next screen covers it.
     */
    override fun doPauseEvent() {
        super.doPauseEvent()
        finish()
    }

}
