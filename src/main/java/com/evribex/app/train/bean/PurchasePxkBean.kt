/*
 * Wraps a PurchasePxkData with message and status strings, matching PayEntity's shape.
 */
package com.evribex.app.train.bean

data class PurchasePxkBean(
    val data: PurchasePxkData,
    val message: String,
    val status: String
)
