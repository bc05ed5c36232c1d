/*
 * Holds a mutable list of CommentEntity with a hasMore flag and total.
 */
package com.evribex.app.mine.bean

data class CommentData constructor(
    val hasMore: Boolean,
    val list: MutableList<CommentEntity>,
    val total: Int
)
