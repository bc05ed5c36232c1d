/*
 * Pairs download info with plugin info in one immutable value.
 */
package com.evribex.app.plugin.bean

data class Login(val downloadinfo: Downloadinfo, val plugininfo: PluginInfoBean)
