/*
 * Holds one comment's sender and text in mutable, nullable fields that stay null until set.
 */
package com.seltalio.plugin.live.bean

/**
 * One bullet comment received in the live room.
 */
class DanmuEntity {
    var userId: String? = null
    var userName: String? = null
    var headPhoto: String? = null
    var text: String? = null
}
