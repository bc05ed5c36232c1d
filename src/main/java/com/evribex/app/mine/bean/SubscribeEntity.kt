/*
 * Immutable record of one subscription entry: titles, link fields, weight, id, subscriber count
 * and background URL.
 */
package com.evribex.app.mine.bean

data class SubscribeEntity(
    val lastTime: String,
    val isExternalLink: Int,
    val lastTitle: String,
    val externalLink: String,
    val weight: Int,
    val id: Int,
    val title: String,
    val subNum:Int,
    val bgUrl: String,
)
