/*
 * Reply bean for the banner list: a status code and a Data wrapper holding the adverts. There are
 * no setters, and anything the reply never set reads as 0 or null.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import java.util.List;

/**
 * Banners of the old home page.
 */
public class GetMainBannerResponse extends BaseResponseEntity {
	private int status;
	private Data data;

	public int getStatus() {
		return status;
	}

	public Data getData() {
		return data;
	}

	public static class Data {
		private List<AdvertEntity> adverts;

		public List<AdvertEntity> getAdverts() {
			return adverts;
		}
	}
}
