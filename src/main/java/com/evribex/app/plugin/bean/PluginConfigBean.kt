/*
 * Wraps the plugin payload together with message and status strings.
 */
package com.evribex.app.plugin.bean

data class PluginConfigBean(
    val data: ManagePluginInfo,
    val message: String,
    val status: String,
)
