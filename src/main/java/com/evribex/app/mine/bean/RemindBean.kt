package com.evribex.app.mine.bean

//提醒表
data class RemindBean(
    val `data`: RemindData,
    val message: String,
    val status: String
)
