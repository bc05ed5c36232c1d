/*
 * Pairs a JpkPayBeanData payload with its message and status strings.
 */
package com.evribex.app.train.bean

data class JpkPayBean(
    val `data`: JpkPayBeanData,
    val message: String,
    val status: String
)
