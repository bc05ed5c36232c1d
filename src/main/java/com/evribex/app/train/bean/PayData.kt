/*
 * Wraps a single integer, pay_status, in an immutable data class.
 */
package com.evribex.app.train.bean

data class PayData(
    val pay_status: Int
)
