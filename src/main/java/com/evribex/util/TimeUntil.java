/*
 * Formats a millisecond time as text with a caller-given pattern.
 */
package com.evribex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the old version.
 */
public class TimeUntil {

	/** Formats a time in milliseconds with the given pattern. */
	public static String LongToString(Long time, String format) throws ParseException {
		// A new SimpleDateFormat each call, since one instance must not be shared between threads.
		// Locale.CHINA sets month and day names, and the default time zone applies. A null time
		// fails when unboxed.
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
	}
}
