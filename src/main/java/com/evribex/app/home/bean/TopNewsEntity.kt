/*
 * Describes one news item: title, abstract, source, cover and logo URLs, counts and a Long
 * creation time.
 */
package com.evribex.app.home.bean

data class TopNewsEntity(
    val coverUrl: String,
    val readNum: Int,
    val commontNum: Int,
    val abstractContent: String,
    val id: Long,
    val source: String,
    val title: String,
    val createDt: Long,
    val subNum: Int,
    val logoUrl: String
)
