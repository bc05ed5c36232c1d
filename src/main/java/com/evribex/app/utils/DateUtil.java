/*
 * Formats millisecond times in the device's default time zone. A new SimpleDateFormat is built on
 * every call, because one shared instance is not safe across threads.
 */
package com.evribex.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times (milliseconds) as text.
 */
public class DateUtil {

    /**
     * e.g. 03-15 09:30
     */
    public static String getMDHMTime(long time) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * e.g. 2020-03-15
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
