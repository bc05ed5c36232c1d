/*
 * Holds one start-picture entry: image and share fields, redirect target and type, and Long timing
 * values (waitingTime, startUsingTime, endUsingTime).
 */
package com.evribex.app.splash.bean

data class StartPicData(
    val redirectUrl: String,
    val waitingTime: Long,
    val startUsingTime: Long,
    val title: String,
    val shareImg: String,
    val dataId: String,
    val shareTitle: String,
    val endUsingTime: Long,
    val shareUrl: String,
    val id: Int,
    val redirectType: String,
    val shareDescription: String,
    val showImg: String
)
