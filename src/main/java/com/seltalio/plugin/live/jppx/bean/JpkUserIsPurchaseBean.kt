/*
 * Holds a response made of a purchase-status payload and two non-nullable strings, message and
 * status.
 */
package com.seltalio.plugin.live.jppx.bean

data class JpkUserIsPurchaseBean(
    val data: JpkUserIsPurchaseData,
    val message: String,
    val status: String
)
