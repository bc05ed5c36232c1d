/*
 * Pairs a topic category name with its integer id.
 */
package com.evribex.app.home.bean

data class TopicEntity(
    val categoryName: String,
    val id: Int
)
