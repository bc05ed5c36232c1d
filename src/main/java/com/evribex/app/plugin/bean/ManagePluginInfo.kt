/*
 * Groups two download-and-plugin pairs: one typed Centent, one typed Webview.
 */
package com.evribex.app.plugin.bean

data class ManagePluginInfo(
    val centent: Centent,
    val webview: Webview,
)
