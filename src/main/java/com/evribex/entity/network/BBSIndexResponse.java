/*
 * Holds one page of forum posts as BBSIndexBean items, reached through data.list.
 */
package com.evribex.entity.network;

import com.evribex.entity.local.BBSIndexBean;
import com.evribex.module.volleynet.request.BaseResponseEntity;
import java.util.List;

/**
 * A page of the forum's post list (bbs/contentList).
 */
public class BBSIndexResponse extends BaseResponseEntity {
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
	 * Wraps the list one level down, so readers must null-check both data and list.
	 */
	public static class Data {
		private List<BBSIndexBean> list;

		public List<BBSIndexBean> getList() {
			return list;
		}
	}
}
