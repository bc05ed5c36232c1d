/*
 * Describes a coupon or the paid course it applies to. It holds names, an image, an expiry time
 * and several price and count fields.
 */
package com.evribex.entity.network;

/**
 * A coupon or the paid course it applies to.
 */
public class GetCouponsEntity {
	private int id;
	private String name;
	private String title;
	private String imageUrl;
	/**
	 * The prices and chapter count are Integer, so an absent value stays null and differs from 0.
	 * Unboxing a null one into an int throws NullPointerException.
	 */
	private Integer price;
	private Integer coursePrice;
	private Integer preferentialPrice;
	private Integer chapterCount;
	private String expireTime;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public Integer getPrice() {
		return price;
	}

	public Integer getCoursePrice() {
		return coursePrice;
	}

	public Integer getPreferentialPrice() {
		return preferentialPrice;
	}

	public Integer getChapterCount() {
		return chapterCount;
	}

	public String getExpireTime() {
		return expireTime;
	}
}
