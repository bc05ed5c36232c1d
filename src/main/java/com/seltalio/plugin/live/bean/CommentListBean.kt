/*
 * Envelope that pairs a CommentListData payload with message and status strings.
 */
package com.seltalio.plugin.live.bean

data class CommentListBean(
    val `data`: CommentListData,
    val message: String,
    val status: String
)
