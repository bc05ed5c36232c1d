/*
 * Holds one comment record as an immutable value: its author, text or voice media, like state, and
 * the earlier comment it answers through the beReply fields.
 */
package com.seltalio.plugin.live.bean

/**
 * Every property is nullable and has a default, so any subset can be passed; isAudit defaults to 0
 * and isNotice to false, the rest to null.
 */
data class CommentsBean(
        val replyVoiceTime: String? = null,
        val questionId: Int? = null,
        val isLike: String? = null,
        val replyMediaId: String? = null,
        val beReplyUserId: String? = null,
        val replyUserName: String? = null,
        val isAudit: Int? = 0,
        val likeCount: Int? = null,
        val beReplyContent: String? = null,
        val type: Int? = null,
        val beReplyMediaId: String? = null,
        val userId: Int? = null,
        val content: String? = null,
        val beReplayIsDelete: Int? = null,
        val headPhoto: String? = null,
        val createTime: Long? = null,
        val id: Int? = null,
        val beReplyVoiceTime: Any? = null,
        val beReplyUserName: String? = null,
        val source: Int? = null,
        val userName: String? = null,
        val vestHeadPhoto: String? = null,
        val isNotice: Boolean? = false
)
