package com.seltalio.plugin.live.jppx

/**
 * The answer to counting a course's click; nothing in it is read.
 */
data class PutContentBean(val data: Any?, val message: String?, val status: String?)
