/*
 * Wraps a JpkPxkData payload together with its message and status strings.
 */
package com.evribex.app.train.bean

data class JpkPxkListBean(
    val `data`: JpkPxkData,
    val message: String,
    val status: String
)
