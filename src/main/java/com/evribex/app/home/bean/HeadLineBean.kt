/*
 * Wraps headline results with a status string and a message.
 */
package com.evribex.app.home.bean

data class HeadLineBean(
    val data: HeadLineData,
    val message: String,
    val status: String
)
