/*
 * Holds one comment as immutable values: the reply's own content, media and voice time, next to
 * matching beReply fields for the entry being answered.
 */
package com.evribex.app.mine.bean

/**
 * Data-class equality and hashCode use every field, so two comments are equal only when all values
 * match.
 */
data class CommentEntity(
    val replyVoiceTime: String,
    val courseType: Int,
    val questionId: Long,
    val replyMediaId: String,
    val beReplyUserId: Long,
    val replyUserName: String,
    val isAudit: Int,
    val themeIsDelete: Int,
    val likeCount: Int,
    val beReplyContent: String,
    val courseEndDt: String,
    val type: Int,
    val beReplyMediaId: String,
    val userId: Int,
    val content: String,
    val beReplayIsDelete: Int,
    val headPhoto: String,
    val themeName: String,
    val createTime: Long,
    val id: Int,
    val beReplyVoiceTime: String,
    val beReplyUserName: String
)
