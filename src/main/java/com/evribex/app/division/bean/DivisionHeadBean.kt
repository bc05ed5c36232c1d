/*
 * Pairs a DivisionHeadData payload with status and message strings.
 */
package com.evribex.app.division.bean

data class DivisionHeadBean(
    val data: DivisionHeadData,
    val message: String,
    val status: String
)
