/*
 * Holds an Info payload alongside message and status strings, all immutable.
 */
package com.evribex.app.workstation.bean

data class KlnInfo(
    val data: Info,
    val message: String,
    val status: String
)
