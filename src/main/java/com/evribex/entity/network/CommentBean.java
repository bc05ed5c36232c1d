/*
 * Holds one comment or reply on the comment page of the mail box. Most fields are public and read
 * directly, and only a few have getters. The reply fields describe the comment that was written,
 * and the beReply fields describe the one it answers.
 */
package com.evribex.entity.network;

/**
 * A comment or a reply of the mail box's comment page, read by its public fields.
 */
public class CommentBean {
	public String id;
	public int fid;
	public int type;
	public String questionId;
	public String courseId;
	public String themeName;
	public String ext2;
	public String pic;
	/**
	 * delFlag, beReplyDelFlag and isQaQuestionDelFlag report deletion of this comment, of the one
	 * it answers and of the question. Only the last is a String.
	 */
	public int delFlag;
	public String isQaQuestionDelFlag;
	public String createTimeString;
	/**
	 * A reply holds either text or a media id with its voice time.
	 */
	public String replyContent;
	public String replyMediaId;
	public String replyVoiceTime;
	public String replyUserId;
	public String replyUserName;
	public String replyUserNickName;
	public String replyUserHeadPhoto;
	public boolean replyIsAuth;
	/**
	 * The beReply fields mirror the reply ones for the answered comment, but without a head photo
	 * or auth flag.
	 */
	public String beReplyContent;
	public String beReplyMediaId;
	public String beReplyVoiceTime;
	public String beReplyId;
	public String beReplyUserId;
	public String beReplyUserNickName;
	public int beReplyDelFlag;
	public boolean like;
	public int likeCount;

	public String getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getQuestionId() {
		return questionId;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getThemeName() {
		return themeName;
	}

	public String getPic() {
		return pic;
	}

	public String getReplyMediaId() {
		return replyMediaId;
	}

	public String getReplyUserName() {
		return replyUserName;
	}
}
