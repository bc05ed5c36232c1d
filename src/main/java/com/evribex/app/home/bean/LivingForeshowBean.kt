/*
 * Wraps a list of LivingForeshowEntity items with a status and message.
 */
package com.evribex.app.home.bean

data class LivingForeshowBean(
    val data: List<LivingForeshowEntity>,
    val message: String,
    val status: String
)
