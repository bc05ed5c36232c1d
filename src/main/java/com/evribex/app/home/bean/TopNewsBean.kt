/*
 * Wraps one TopNewsData payload together with message and status strings.
 */
package com.evribex.app.home.bean

data class TopNewsBean(
    val data: TopNewsData,
    val message: String,
    val status: String
)
