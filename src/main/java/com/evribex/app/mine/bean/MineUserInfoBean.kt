/*
 * Pairs one MineUserInfoData value with a message and status string.
 */
package com.evribex.app.mine.bean

data class MineUserInfoBean(
    val data: MineUserInfoData,
    val message: String,
    val status: String
)
