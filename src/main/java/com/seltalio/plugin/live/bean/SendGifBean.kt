package com.seltalio.plugin.live.bean

/**
 * The answer to sending a gift.
 */
data class SendGifBean(val data: Any?, val message: String?, val status: String?)
