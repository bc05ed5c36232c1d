/*
 * Describes one banner advert by its id, image, link url, type and dataId. It is Serializable, so
 * it can be put in an Intent or Bundle.
 */
package com.evribex.entity.network;

import java.io.Serializable;

/**
 * A banner advert.
 */
public class AdvertEntity implements Serializable {
	private String id;
	private String dataId;
	private String image;
	private String url;
	private String type;

	public String getId() {
		return id;
	}

	public String getDataId() {
		return dataId;
	}

	public String getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	public String getType() {
		return type;
	}
}
