/*
 * Nests a PayData object beside two plain strings, message and status.
 */
package com.evribex.app.train.bean

data class PayEntity(
    val data: PayData,
    val message: String,
    val status: String
)
