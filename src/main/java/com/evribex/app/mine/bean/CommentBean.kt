/*
 * Holds CommentData together with message and status strings.
 */
package com.evribex.app.mine.bean

data class CommentBean(
    val data: CommentData,
    val message: String,
    val status: String
)
