/*
 * Carries a layerType string and a number, which default to empty and zero.
 */
package com.seltalio.plugin.live.bean

data class WatchVidoAddIntegralData (
        val layerType : String?="",
        val number : Int?=0
)
