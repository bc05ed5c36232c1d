/*
 * Forwards the empty and blank checks to StringKit and the mobile check to FinalKit. MobilePsw
 * masks a number directly.
 */
package com.evribex.app.utils;

import com.evribex.app.workstation.FinalKit;
import com.seltalio.plugin.afinal.kits.StringKit;

/**
 * String checks, as StringKit makes them.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return StringKit.isEmpty(s);
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(CharSequence s) {
        return StringKit.isBlank(s);
    }

    public static boolean isNotBlank(CharSequence s) {
        return StringKit.isNotBlank(s);
    }

    public static boolean isMobile(String s) {
        return FinalKit.isMobile(s);
    }

    /**
     * A mobile number with its middle four digits masked, e.g. 138****5678.
     */
    public static CharSequence MobilePsw(String phone) {
        // Expects at least seven characters. It keeps the first three, drops indexes 3 to 6 and
        // keeps the rest, e.g. 13812345678 gives 138****5678.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
