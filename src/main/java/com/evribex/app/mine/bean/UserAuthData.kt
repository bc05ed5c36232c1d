/*
 * Pairs an integer status with a text reason named noPassReason.
 */
package com.evribex.app.mine.bean

data class UserAuthData(
    val noPassReason: String,
    val status: Int
)
