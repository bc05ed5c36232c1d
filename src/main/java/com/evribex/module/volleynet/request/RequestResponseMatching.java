/*
 * Static registry, shared across the process, that maps a caller key to the response class
 * declared by a request.
 */
package com.evribex.module.volleynet.request;

import java.util.HashMap;

public class RequestResponseMatching {
	private static final HashMap<String, Class<? extends BaseResponseEntity>> matchingMap = new HashMap<String, Class<? extends BaseResponseEntity>>();

	public static final void putClass(String who, Class<? extends BaseResponseEntity> responseClazz) {
		// The first registration wins: putClass("a", X) then putClass("a", Y) leaves getClass("a")
		// returning X.
		if (!matchingMap.containsKey(who)) {
			matchingMap.put(who, responseClazz);
		}
	}

	public static final Class<? extends BaseResponseEntity> getClass(String who) {
		// Returns null for a key that was never registered.
		return matchingMap.get(who);
	}
}
