/*
 * Same status, code and success shape, wrapping one KlnMeidicineTypeData instead of a list.
 */
package com.evribex.app.workstation.bean

data class KlnMeidicineTypeBean(
    val status: Int,
    val message: String,
    val code: String,
    val data: KlnMeidicineTypeData,
    val success: Boolean
)
