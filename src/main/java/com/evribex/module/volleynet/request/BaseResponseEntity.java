/*
 * Base of the response beans, holding the request a reply answers: either set through setRequest
 * or rebuilt from the raw reply text.
 */
package com.evribex.module.volleynet.request;

import com.evribex.util.JsonUtil;

/**
 * Base of the old version's response beans: the reply parsed by ClassResponseListener carries the
 * request it answers.
 */
public class BaseResponseEntity {
	private BaseRequestEntity request;

	public BaseRequestEntity getRequest() {
		return request;
	}

	public void setRequest(BaseRequestEntity request) {
		this.request = request;
	}

	/** The request as ClassResponseListener merged it into the reply under "request". */
	public <T extends BaseRequestEntity> T getRequest(String result, Class<T> clazz) {
		// Pulls the "request" value out of result with JsonUtil and parses it into clazz, without
		// reading or setting the request field.
		return JsonUtil.json2Object(JsonUtil.getKeyValue(result, "request"), clazz);
	}
}
