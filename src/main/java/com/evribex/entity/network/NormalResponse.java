/*
 * Reply bean with status, message and a Data page of DoctorEntity items.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import java.util.List;

/**
 * Reply of the plain old calls (follow, answer, post).
 */
public class NormalResponse extends BaseResponseEntity {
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
		/**
		 * Primitive, so a reply without hasMore reads as false, and any paging that relies on it
		 * stops there.
		 */
		private boolean hasMore;
		private List<DoctorEntity> list;

		public boolean isHasMore() {
			return hasMore;
		}

		public List<DoctorEntity> getList() {
			return list;
		}
	}
}
