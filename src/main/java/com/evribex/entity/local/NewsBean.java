/*
 * Holds one news item of the news card: its id, text, picture, source and three counts. The counts
 * are ints and read 0 when not filled.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;

/**
 * A news item of the news card, bound by item_indexnews_card.
 */
public class NewsBean extends BaseObservable {
	private String newsId;
	private String title;
	private String desc;
	private String picUrl;
	private String fromType;
	private int commentCount;
	private int collectCount;
	private int readCount;

	public String getNewsId() {
		return newsId;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getFromType() {
		return fromType;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public int getCollectCount() {
		return collectCount;
	}

	public int getReadCount() {
		return readCount;
	}

	/** The hint line under a news item, as BBSIndexBean words it. */
	public static String hintText(int comment, int collect, int read) {
		// Only delegates, so both news items and forum posts share one wording of the comment,
		// collect and read counts. Any change made there shows in both.
		return BBSIndexBean.hintText(comment, collect, read);
	}
}
