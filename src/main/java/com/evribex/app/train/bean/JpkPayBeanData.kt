/*
 * Groups an order number, message code and text, PackageParams, body and XML result string.
 */
package com.evribex.app.train.bean

data class JpkPayBeanData(
    val xmlResult: String,
    val orderNo: String,
    val messageCode: String,
    val message: String,
    val packageParams: PackageParams,
    val body: String
)
