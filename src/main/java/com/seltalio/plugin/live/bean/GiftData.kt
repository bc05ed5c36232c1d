package com.seltalio.plugin.live.bean

/**
 * One gift: its name, icon, type and the points it costs ("0" for free).
 */
data class GiftData(val name: String?, val icon: String?, val giftType: String?, val score: String?)
