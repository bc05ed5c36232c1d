/*
 * Holds the reply to a share that earns points, with status, message and the award in data.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

/**
 * Points won by sharing.
 */
public class AddVideoIntegralResponse extends BaseResponseEntity {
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
	 * The number field is the count of points won, and layerType comes with it. Both are left as
	 * sent.
	 */
	public static class Data {
		private String layerType;
		private int number;

		public String getLayerType() {
			return layerType;
		}

		public int getNumber() {
			return number;
		}
	}
}
