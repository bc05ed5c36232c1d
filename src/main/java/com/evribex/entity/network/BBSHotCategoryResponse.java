/*
 * Holds the forum's hot topic list, reusing BBSCategoryBean for each topic. Status and message
 * come alongside it. Data stays null if the reply omits it.
 */
package com.evribex.entity.network;

import com.evribex.entity.local.BBSCategoryBean;
import com.evribex.module.volleynet.request.BaseResponseEntity;
import java.util.List;

/**
 * The forum's hot topics (bbs/hotTopic).
 */
public class BBSHotCategoryResponse extends BaseResponseEntity {
	private int status;
	private String message;
	private List<BBSCategoryBean> data;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<BBSCategoryBean> getData() {
		return data;
	}
}
