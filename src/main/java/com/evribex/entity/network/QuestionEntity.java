/*
 * Read-only forum post or answer, with the author's profile, images, categories, comments and an
 * optional voice clip. It is Serializable so it can travel in an Intent or a Bundle. Java
 * serialization then also needs every object in images, categoryList and comments to be
 * Serializable, or writing it throws NotSerializableException. Counts and flags are ints that read
 * 0 when missing, and the lists read null.
 */
package com.evribex.entity.network;

import java.io.Serializable;
import java.util.List;

/**
 * A case or a question of the old forum, or an answer to one.
 */
public class QuestionEntity implements Serializable {
	private String id;
	private String userId;
	private String title;
	private String content;
	private String type;
	private long createTime;
	private String headPhoto;
	private String nickName;
	private String department;
	private String duties;
	private String companyName;
	/**
	 * May be null as well as empty; check both before showing pictures.
	 */
	private List<String> images;
	private int isGoodAnswer;
	private int goodCount;
	private int answerCount;
	private List<CategoryDataEntity> categoryList;
	private List<CommentEntity> comments;
	private String mediaId;
	/**
	 * Kept as text beside mediaId, so any length arithmetic needs parsing first.
	 */
	private String voiceTime;
	private int fid;

	/** The list position the forum lists page by (the smallest shown is the next page's cursor). */
	public int getFid() {
		return fid;
	}

	public String getId() {
		return id;
	}

	public String getUserId() {
		return userId;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getType() {
		return type;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public String getNickName() {
		return nickName;
	}

	public String getDepartment() {
		return department;
	}

	public String getDuties() {
		return duties;
	}

	public String getCompanyName() {
		return companyName;
	}

	public List<String> getImages() {
		return images;
	}

	public int getIsGoodAnswer() {
		return isGoodAnswer;
	}

	public int getGoodCount() {
		return goodCount;
	}

	public int getAnswerCount() {
		return answerCount;
	}

	public List<CategoryDataEntity> getCategoryList() {
		return categoryList;
	}

	public List<CommentEntity> getComments() {
		return comments;
	}

	public String getMediaId() {
		return mediaId;
	}

	public String getVoiceTime() {
		return voiceTime;
	}
}
