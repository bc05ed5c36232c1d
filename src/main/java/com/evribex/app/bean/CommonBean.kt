/*
 * Response envelope whose data payload is a string, plus message and status.
 */
package com.evribex.app.bean

data class CommonBean(
		val `data`: String,
		val message: String,
		val status: String
)
