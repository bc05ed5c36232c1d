package com.seltalio.plugin.live.bean

/**
 * The gifts that can be sent in a live room.
 */
data class GiftBean(val data: List<GiftData>, val message: String?, val status: String?)
