/*
 * Holds a list of CommentsBean items together with a total count and a hasMore flag.
 */
package com.seltalio.plugin.live.bean

data class CommentListData(
    val hasMore: Boolean,
    val list: List<CommentsBean>,
    val total: Int
)
