/*
 * Bundles seven string values into one immutable data class, with generated equality and copy.
 */
package com.evribex.app.train.bean

data class PackageParams(
    val appid: String,
    val sign: String,
    val prepayid: String,
    val partnerid: String,
    val packages: String,
    val noncestr: String,
    val timestamp: String
)
