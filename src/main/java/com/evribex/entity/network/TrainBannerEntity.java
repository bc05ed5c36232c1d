/*
 * Read-only banner holding just its image address.
 */
package com.evribex.entity.network;

/**
 * A banner of the training home page.
 */
public class TrainBannerEntity {
	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}
}
