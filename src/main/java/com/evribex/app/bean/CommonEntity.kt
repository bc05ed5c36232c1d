/*
 * Response envelope with an untyped, nullable data payload plus message and status.
 */
package com.evribex.app.bean

data class CommonEntity(
		val data: Any?,
		val message: String,
		val status: String
)
