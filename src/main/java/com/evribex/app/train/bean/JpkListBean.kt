/*
 * Wraps a JpkBean payload together with its message and status strings.
 */
package com.evribex.app.train.bean

data class JpkListBean(
    val `data`: JpkBean,
    val message: String,
    val status: String
)
