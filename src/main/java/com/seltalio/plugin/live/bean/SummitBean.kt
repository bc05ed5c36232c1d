/*
 * A mutable holder filled field by field. Everything starts null except type, which is 0, and
 * answerId, which is -1, so an untouched bean answers no comment.
 */
package com.seltalio.plugin.live.bean

import java.io.File

/**
 * A question, comment or reply to post: text, or a voice file with its length. answerId is the
 * comment answered, -1 for none.
 */
class SummitBean {
    var type: Int = 0
    var content: String? = null
    var questionId: Int? = null
    var answerId: Int = -1
    var commentTheme: String? = null
    var file: File? = null
    var voiceTime: String? = null
    var mediaId: String? = null
    var images: Any? = null
}
