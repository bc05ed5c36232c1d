/*
 * Serializable, read-only channel with its title, background, subscriber count and share texts,
 * plus an int isExternalLink beside the externalLink address.
 */
package com.evribex.entity.recommend;

import java.io.Serializable;

/**
 * A recommended channel.
 */
public class ChannelBean implements Serializable {
	private String id;
	private String title;
	private String bgUrl;
	/**
	 * subNum is text, so any counting needs parsing first.
	 */
	private String subNum;
	private int isExternalLink;
	private String externalLink;
	/**
	 * The four share fields are separate Strings, and any of them is null if the reply omits it.
	 */
	private String shareDescription;
	private String shareImg;
	private String shareTitle;
	private String shareUrl;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getBgUrl() {
		return bgUrl;
	}

	public String getSubNum() {
		return subNum;
	}

	public int getIsExternalLink() {
		return isExternalLink;
	}

	public String getExternalLink() {
		return externalLink;
	}

	public String getShareDescription() {
		return shareDescription;
	}

	public String getShareImg() {
		return shareImg;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareUrl() {
		return shareUrl;
	}
}
