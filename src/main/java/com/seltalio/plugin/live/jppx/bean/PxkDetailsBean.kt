/*
 * Pairs a PxkDetailsData payload with message and status strings, the same shape as
 * JpkUserIsPurchaseBean.
 */
package com.seltalio.plugin.live.jppx.bean

data class PxkDetailsBean(
    val data: PxkDetailsData,
    val message: String,
    val status: String
)
