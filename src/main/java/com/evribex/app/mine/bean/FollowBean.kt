/*
 * Wraps a list of FollowEntity items with a message and status string.
 */
package com.evribex.app.mine.bean

data class FollowBean(
    val data: List<FollowEntity>,
    val message: String,
    val status: String
)
