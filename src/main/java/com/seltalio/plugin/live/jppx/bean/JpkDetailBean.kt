/*
 * The top-level course-detail response, wrapping a JpkDetailData payload with a message and
 * status.
 */
package com.seltalio.plugin.live.jppx.bean

data class JpkDetailBean(
        val data: JpkDetailData,
        val message: String,
        val status: String
)
