/*
 * Nests a PxkDetailsData with message and status strings, like the other wrappers.
 */
package com.evribex.app.train.bean

data class PxkDetailsBean(
    val data: PxkDetailsData,
    val message: String,
    val status: String
)
