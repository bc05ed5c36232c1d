/*
 * Response envelope carrying a UserPersonalData payload plus message and status.
 */
package com.evribex.app.bean

data class UserPersonal(
		val `data`: UserPersonalData,
		val message: String,
		val status: String
)
