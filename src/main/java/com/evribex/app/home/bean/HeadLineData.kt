/*
 * Pairs a list of headline entries with a total and hasMore flag.
 */
package com.evribex.app.home.bean

data class HeadLineData(
    val hasMore: Boolean,
    val total: Int,
    val list: List<HeadLineEntity>
)
