/*
 * Serializable, read-only recommended item with its texts, images, counts, source, author and a
 * type. Some fields come in pairs, such as title and name, or pic and coverPic.
 */
package com.evribex.entity.recommend;

import java.io.Serializable;
import java.util.List;

/**
 * A recommended news item, case or lesson.
 */
public class NewsbaseBean implements Serializable {
	private String id;
	private String title;
	private String name;
	private String pic;
	private String coverPic;
	private List<String> bingliImgs;
	/**
	 * The three counts are boxed Integers, so they are null when missing, and unboxing one to int
	 * throws NullPointerException.
	 */
	private Integer collectionCount;
	private Integer commentCount;
	private Integer readCount;
	/**
	 * Unlike the counts, showFlag is a primitive int and reads 0 when missing.
	 */
	private int showFlag;
	private String source;
	private String sourceIcon;
	private String userNickName;
	private String userCompany;
	private String userDuties;
	private boolean liveing;
	/**
	 * type is boxed too, so compare it with equals or check for null before unboxing.
	 */
	private Integer type;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public List<String> getBingliImgs() {
		return bingliImgs;
	}

	public Integer getCollectionCount() {
		return collectionCount;
	}

	public Integer getCommentCount() {
		return commentCount;
	}

	public Integer getReadCount() {
		return readCount;
	}

	public int getShowFlag() {
		return showFlag;
	}

	public String getSource() {
		return source;
	}

	public String getSourceIcon() {
		return sourceIcon;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public String getUserCompany() {
		return userCompany;
	}

	public String getUserDuties() {
		return userDuties;
	}

	public boolean isLiveing() {
		return liveing;
	}

	public Integer getType() {
		return type;
	}
}
