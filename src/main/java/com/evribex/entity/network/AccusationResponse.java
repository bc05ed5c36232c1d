/*
 * Holds the server's reply to a comment report. The class reads back no other data.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * Reply to a report of a comment: only its status and message.
 */
public class AccusationResponse extends BaseResponseEntity {
	/**
	 * Unlike most replies here, status is a String, not an int. Compare it as text.
	 */
	private String status;
	private String message;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
