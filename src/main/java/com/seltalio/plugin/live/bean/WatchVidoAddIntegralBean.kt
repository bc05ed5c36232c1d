/*
 * Holds a response's status and message, plus an optional WatchVidoAddIntegralData.
 */
package com.seltalio.plugin.live.bean

data class WatchVidoAddIntegralBean (

	val data : WatchVidoAddIntegralData? = null,
	val message : String,
	val status : String
)
