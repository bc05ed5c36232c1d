package com.evribex.app.utils;

import com.evribex.app.workstation.FinalKit;

/**
 * String checks.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean isMobile(String s) {
        return FinalKit.isMobile(s);
    }

    /**
     * A mobile number with its middle four digits masked, e.g. 138****5678.
     */
    public static CharSequence MobilePsw(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
