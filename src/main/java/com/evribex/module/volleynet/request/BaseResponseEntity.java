package com.evribex.module.volleynet.request;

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
}
