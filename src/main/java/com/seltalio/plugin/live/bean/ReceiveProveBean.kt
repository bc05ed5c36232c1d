package com.seltalio.plugin.live.bean

/**
 * A gift sent in the live room: who sent it, its type and how many.
 */
data class ReceiveProveBean(
    val userId: String?,
    val userName: String?,
    val giftType: Int,
    val giftCount: Int
)
