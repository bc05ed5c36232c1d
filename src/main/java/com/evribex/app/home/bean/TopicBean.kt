/*
 * Wraps a list of TopicEntity categories with message and status strings.
 */
package com.evribex.app.home.bean

data class TopicBean(
    val data: List<TopicEntity>,
    val message: String,
    val status: String
)
