/*
 * Describes one channel in the channel lists: its title and background, an optional external link,
 * a red dot flag, the latest update and its shown time, the subscriber count, and the four values
 * used when sharing it.
 */
package com.evribex.entity.network;

/**
 * A channel of the channel lists.
 */
public class ChannelnEntity {
	private String id;
	private String title;
	private String bgUrl;
	/**
	 * externalLink matters only when isExternalLink marks the channel as external. Otherwise the
	 * channel opens in the app.
	 */
	private String externalLink;
	private int isExternalLink;
	/**
	 * isRedPoint is an int flag, not a boolean. Compare it against a number.
	 */
	private int isRedPoint;
	private String newestUpdate;
	private String showTimeFormat;
	private String subNum;
	/**
	 * These four share fields together make up what is sent when the channel is shared.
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

	public String getExternalLink() {
		return externalLink;
	}

	public int getIsExternalLink() {
		return isExternalLink;
	}

	public int getIsRedPoint() {
		return isRedPoint;
	}

	public String getNewestUpdate() {
		return newestUpdate;
	}

	public String getShowTimeFormat() {
		return showTimeFormat;
	}

	public String getSubNum() {
		return subNum;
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
