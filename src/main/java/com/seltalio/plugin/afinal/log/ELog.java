/*
 * Static logging helpers over android.util.Log where every call logs under one shared tag kept in
 * _tag, so setTag changes the tag for all later output; the overloads that take a tag put it in
 * brackets at the start of the message instead of using it as the Log tag.
 */
package com.seltalio.plugin.afinal.log;

import android.util.Log;

import com.seltalio.plugin.afinal.kits.StringKit;

public class ELog {

    /**
     * log固定的tag
     */
    private static String _tag = "";

    public static void setTag(String tag) {
        ELog._tag = tag;
    }

    public static String getTag() {
        if (StringKit.isEmpty(ELog._tag)) {
            _tag = "";
        }
        return _tag;
    }

    public static void temp(String msg){
        Log.d(_tag, "[ttttttttt] "+msg);
    }

    public static void d(String msg) {
        Log.d(_tag, msg);
    }

    public static void d(String tag, String msg) {

        Log.d(_tag, "[" + tag + "] " + msg);
    }

    public static void e(String msg, Throwable e) {
        Log.e(_tag, msg, e);
    }

    public static void e(String tag, String msg) {
        Log.e(_tag, "[" + tag + "] " + msg);
    }
}
