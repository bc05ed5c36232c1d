/*
 * Holds app-wide constants in a companion object: server and agreement page addresses, key strings
 * for stored values, and directory paths under the app root.
 */
package com.evribex.app.config

import com.seltalio.plugin.afinal.kits.FileKit
import com.evribex.app.App
import java.io.File

class AppConfig {
    companion object {
        val SA_SERVER_URL: String = "http://data.app.example:8006/sa"
        /**
         * Set once, when the companion is first loaded. If the evribex.server system property is
         * set, it replaces the default host. The two agreement pages differ only in type=2 versus
         * type=1.
         */
        val privacyAgereement: String =
            (System.getProperty("evribex.server") ?: "http://cdn.app.example") + "/WEB/static-html/app_ysh_agreement_request.html?type=2&env=pro"
        val userArereement: String =
            (System.getProperty("evribex.server") ?: "http://cdn.app.example") + "/WEB/static-html/app_ysh_agreement_request.html?type=1&env=pro"

        // shareby数据存储key
        val TOKEN = "key_token"
        val USER_ID = "key_userId"
        val USER_PHONE = "key_phone"
        val DOWNLOAD = "download"
        val IS_FIRST = "yishenghui_isfirst"
        val PLAY_4G = "play_4g"
        val V_TIme="key_v_time"
        val PERFECT_PSW="key_perfect_password"
        val pluginInfoKey = "key_plugin_info"
        /**
         * This is a getter, so FileKit and App.get() are called on every read, not at class load.
         * Each folder below adds one segment, so Download gives root/evribex/Download.
         */
        val pathAppRoot: String
            get() = FileKit.getAppRootPath(App.get()).absolutePath + File.separator + "evribex"
        val pathAppDownload: String
            get() = pathAppRoot + File.separator + "Download"
        val pathAppImage: String
            get() = pathAppRoot + File.separator + "Images"

        val pathAppCache: String
            get() = pathAppRoot + File.separator + "Cache"
        val commonSearch: String
            get() = pathAppRoot + File.separator + "CommonSearch"
        val BBSSearch: String
            get() = pathAppRoot + File.separator + "BBSSearch"

        val webStyleResourceUrl: String
            get() = "http://cdn.app.example"
    }

}
