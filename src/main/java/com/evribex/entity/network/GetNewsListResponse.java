/*
 * Reply bean for a page of news: status and message sit beside a Data wrapper whose list holds the
 * NewsEntity items. A missing data or list reads as null, so callers check both before iterating.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import java.util.List;

/**
 * A page of collected news.
 */
public class GetNewsListResponse extends BaseResponseEntity {
	private int status;
	private String message;
	private Data data;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public Data getData() {
		return data;
	}

	public static class Data {
		private List<NewsEntity> list;

		public List<NewsEntity> getList() {
			return list;
		}
	}
}
