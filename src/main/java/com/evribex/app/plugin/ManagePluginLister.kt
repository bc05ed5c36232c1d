/*
 * Receives either the installed plugin's info or a failure message.
 */
package com.evribex.app.plugin

import com.qihoo360.replugin.model.PluginInfo

interface ManagePluginLister {
    fun onPluginFinish(info: PluginInfo)
    fun onPluginException(e: String)
}
