/*
 * Pairs one download record with the plugin description it belongs to.
 */
package com.evribex.app.plugin.bean

data class Centent(
    val downloadinfo: Downloadinfo,
    val plugininfo: PluginInfoBean
)
