/*
 * Checks strings for emptiness and blankness, and checks mobile numbers through the app's
 * FinalKit.
 */
package com.seltalio.plugin.afinal.kits;

import com.evribex.app.workstation.FinalKit;

/**
 * String checks.
 */
public class StringKit {

    public static boolean isEmpty(CharSequence s) {
        // Whitespace counts as content here, unlike isBlank.
        return s == null || s.length() == 0;
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(CharSequence s) {
        // trim drops characters up to U+0020, so " \t" is blank while a non-breaking space is not.
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isPhoneNo(String s) {
        // The rule is entirely FinalKit.isMobile's.
        return FinalKit.isMobile(s);
    }
}
