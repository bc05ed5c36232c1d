/*
 * Turns a parameter map into JSON text.
 */
package com.evribex.util;

import org.json.JSONObject;

import java.util.Map;

/**
 * Packs request parameters into the JSON body that the old API reads.
 */
public class Map2JsonString {

	public static String Map2JsonString(Map<String, ?> map) {
		// Values are wrapped by JSONObject, so nested maps and collections become JSON objects and
		// arrays.
		return new JSONObject(map).toString();
	}
}
