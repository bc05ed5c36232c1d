/*
 * The list and each card's image may be null, and each card carries only an image.
 */
package com.seltalio.plugin.live.bean

/**
 * The invitation cards of a live lesson.
 */
data class SelectByInvitationBean(val data: List<Data>?, val message: String?, val status: String?) {
    data class Data(val image: String?)
}
