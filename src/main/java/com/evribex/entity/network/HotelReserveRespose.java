/*
 * Reply bean with just a status code and a message, both read-only.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * Reply of a hotel reservation.
 */
public class HotelReserveRespose extends BaseResponseEntity {
	private int status;
	private String message;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
