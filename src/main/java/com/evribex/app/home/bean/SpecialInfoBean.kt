/*
 * Top-level response holding a SpecialInfoData payload beside message and status strings.
 */
package com.evribex.app.home.bean

data class SpecialInfoBean(
    val data: SpecialInfoData,
    val message: String,
    val status: String
)
