/*
 * Pairs a DivisionDetailData page with message and status strings, as DivisionBean does.
 */
package com.evribex.app.division.bean

data class DivisionDetailBean(val data: DivisionDetailData, val message: String, val status: String)
