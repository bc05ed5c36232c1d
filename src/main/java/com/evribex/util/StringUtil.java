/*
 * Adds a null-tolerant equality check to the inherited string helpers.
 */
package com.evribex.util;

/**
 * The old version's name of the string checks; they are the current version's
 * com.evribex.app.utils.StringUtil, with the equality check the data binding classes use.
 */
public class StringUtil extends com.evribex.app.utils.StringUtil {

	public static boolean isEquals(String a, String b) {
		// Two nulls are equal, and null against any string is not equal.
		return a == null ? b == null : a.equals(b);
	}
}
