/*
 * Wraps one ShareData with a status and message, none nullable.
 */
package com.evribex.app.division.bean

data class SpecialShareData(
    val `data`: ShareData,
    val message: String,
    val status: String
)
