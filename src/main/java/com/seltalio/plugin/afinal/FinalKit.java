/*
 * Reads strings from com.evribex.app.workstation.FinalKit, so both names see the same values.
 */
package com.seltalio.plugin.afinal;

/**
 * The library's name for the app's key-value store: reads the same store.
 */
public class FinalKit {

    public static String fetchString(String key) {
        return com.evribex.app.workstation.FinalKit.fetchString(key);
    }
}
