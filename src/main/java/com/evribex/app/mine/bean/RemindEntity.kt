/*
 * One reminder item describing a post: titles, time, link, type and source.
 */
package com.evribex.app.mine.bean

data class RemindEntity(
    val postSubTitle: String,
    val postDt: String,
    val postLink: String,
    val postType: String,
    val postSourceId: String,
    val postTitle: String
)
