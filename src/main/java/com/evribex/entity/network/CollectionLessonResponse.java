/*
 * Holds one page of collected lessons, each a LivingEntity, along with status and message.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import java.util.List;

/**
 * A page of collected lessons.
 */
public class CollectionLessonResponse extends BaseResponseEntity {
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

	/**
	 * The items sit at data.list, so both levels need null checks.
	 */
	public static class Data {
		private List<LivingEntity> list;

		public List<LivingEntity> getList() {
			return list;
		}
	}
}
