/*
 * Read-only news item whose counts are ints that read 0 when missing; only the delete flag can be
 * changed after the object is built.
 */
package com.evribex.entity.network;

/**
 * A news item of the old news lists.
 */
public class NewsEntity {
	private String title;
	private String description;
	private String url;
	private String pic;
	private String logoPic;
	private String ext3;
	private int collectionCount;
	private int commentCount;
	private int readCount;
	private String collectionId;
	private String formId;
	private int fromType;
	/**
	 * isDel is kept apart from the delete flag below, and setDelete never touches it.
	 */
	private int isDel;
	/**
	 * The one field with a setter, so a list can mark an item on the spot; it starts out false.
	 */
	private boolean delete;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getUrl() {
		return url;
	}

	public String getPic() {
		return pic;
	}

	public String getLogoPic() {
		return logoPic;
	}

	public String getExt3() {
		return ext3;
	}

	public int getCollectionCount() {
		return collectionCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public int getReadCount() {
		return readCount;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public String getFormId() {
		return formId;
	}

	public int getFromType() {
		return fromType;
	}

	public int getIsDel() {
		return isDel;
	}

	public boolean isDelete() {
		return delete;
	}

	public void setDelete(boolean delete) {
		this.delete = delete;
	}
}
