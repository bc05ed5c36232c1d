/*
 * Describes one plugin: package name, version numbers, supported host version bounds and required
 * plugin framework version.
 */
package com.evribex.app.plugin.bean

data class PluginInfoBean(
    val pkgname: String,
    val ali: String,
    val name: String,
    val low: Int,//最小宿主版本
    val high: Int,//最大宿主版本
    val ver: Int,
    val verv: Long,
    val path: String,
    val type: Int,
    val frm_ver:Int,//依赖的插件框架版本
    val used: Boolean,  //是否使用老插件
)
