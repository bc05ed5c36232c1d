/*
 * Holds one page of doctors from user/findUser. It has a status and a message, and data holds the
 * list with a flag telling whether more pages follow.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import java.util.List;

/**
 * A page of doctors found by user/findUser.
 */
public class FindUserResponse extends BaseResponseEntity {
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
		private List<DoctorEntity> list;
		/**
		 * When hasMore is false, the caller stops raising the offset.
		 */
		private boolean hasMore;

		public List<DoctorEntity> getList() {
			return list;
		}

		public boolean isHasMore() {
			return hasMore;
		}
	}
}
