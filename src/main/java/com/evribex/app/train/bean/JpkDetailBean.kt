/*
 * Wraps a JpkDetailData payload with a status string and message.
 */
package com.evribex.app.train.bean

data class JpkDetailBean(
    val data: JpkDetailData,
    val message: String,
    val status: String
)
