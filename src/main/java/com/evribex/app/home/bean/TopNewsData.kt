/*
 * Holds a list of news entries, a total count and a hasMore flag.
 */
package com.evribex.app.home.bean

data class TopNewsData(
    val hasMore: Boolean,
    val total: Int,
    val list: List<TopNewsEntity>
)
