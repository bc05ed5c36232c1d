package com.evribex.app.mine.bean

//订阅
data class SubscribeBean(
    val `data`: SubscribeData,
    val message: String,
    val status: String
)
