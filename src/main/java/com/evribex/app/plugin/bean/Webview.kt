/*
 * Same shape as Centent: a download record paired with its plugin description.
 */
package com.evribex.app.plugin.bean

data class Webview(
    val downloadinfo: Downloadinfo,
    val plugininfo: PluginInfoBean
)
