/*
 * Payload of SubscribeBean: subscription entries, their total and the hasMore flag.
 */
package com.evribex.app.mine.bean

data class SubscribeData(
    val hasMore: Boolean,
    val total: Int,
    val list: List<SubscribeEntity>
)
