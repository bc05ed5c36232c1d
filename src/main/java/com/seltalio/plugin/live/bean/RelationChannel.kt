package com.seltalio.plugin.live.bean

/**
 * The channel a recorded lesson belongs to, with its course and subscriber counts and whether the
 * user subscribed to it.
 */
data class RelationChannel(
    val id: Int,
    val title: String?,
    val videoNum: Int,
    val subNum: Int,
    val subscribe: Boolean
)
