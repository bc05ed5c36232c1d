/*
 * Holds fixed plugin settings in a companion object: the config file URL, the local download
 * directory and file name, and the plugin package names. The release URL takes its host from the
 * "evribex.server" system property when that property is set, and otherwise from a built-in
 * default. Every package name is a shared prefix plus a suffix. All values are set once, when the
 * companion initializer runs.
 */
package com.evribex.app.plugin

import com.evribex.app.config.AppConfig

/**
 * @说明 插件配置文件
 */
class PluginConfig {
    companion object {


        private const val _debugPluginConfigUrl: String = "http://plugins.example/APK/Android/plugin/debug/v3/pluginconfig.json"


        private var _releasePluginConfigUrl: String
        val ConfigUrl: String //插件配置文件地址
        val path: String = AppConfig.pathAppDownload
        val configPath: String = "pluginconfig.json" //插件配置文件名

        private var PLUGIN_PACKAGE_HOST: String
        var ContentPackage: String
            private set
        var WebViewPackage: String
            private set
        var KanglnPackage: String //药房插件
            private set

        init {
            // The system property is read only here, so changing it after first access has no
            // effect.
            _releasePluginConfigUrl = (System.getProperty("evribex.server") ?: "http://plugins.example") + "/APK/Android/plugin/release/v3/pluginconfig.json"
            _releasePluginConfigUrl = (System.getProperty("evribex.server") ?: "http://plugins.example") + "/APK/Android/plugin/release/v3/pluginconfig.json"

            ContentPackage="com.seltalio.plugin.content"
            PLUGIN_PACKAGE_HOST = "com.seltalio.plugin."
            WebViewPackage="com.seltalio.plugin.webview"

            //获取插件包名相关信息
            ConfigUrl = _releasePluginConfigUrl
            PLUGIN_PACKAGE_HOST = "com.seltalio.plugin."
            // PluginManage compares requested names against these exact strings, for example the
            // prefix plus "content".
            ContentPackage = PLUGIN_PACKAGE_HOST + "content"
            WebViewPackage = PLUGIN_PACKAGE_HOST + "webview"
            KanglnPackage = PLUGIN_PACKAGE_HOST + "kangln"
        }

    }
}
