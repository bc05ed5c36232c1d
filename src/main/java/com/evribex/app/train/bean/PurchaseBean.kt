/*
 * Same message and status strings as PayEntity, but here data is a String.
 */
package com.evribex.app.train.bean

data class PurchaseBean(
    val data: String,
    val message: String,
    val status: String
)
