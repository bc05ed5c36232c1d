/*
 * Reply bean with status, message and a Data wrapper whose list holds plain Strings.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import java.util.List;

/**
 * Reply of the delete calls.
 */
public class PublicResponse extends BaseResponseEntity {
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
		 * Each element is a plain String, and the list itself is null when the reply never set it.
		 */
		private List<String> list;

		public List<String> getList() {
			return list;
		}
	}
}
