// Stand-in for NoHttp's HeaderUtil (com.yolanda.nohttp, not served): reads one "key=value" part of
// a header value such as "text/html; charset=utf-8".
package com.yolanda.nohttp.tools;

public final class HeaderUtil {

    private HeaderUtil() {
    }

    public static String parseHeadValue(String content, String key, String defaultValue) {
        if (content != null) {
            for (String part : content.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(key)) {
                    return part.substring(eq + 1).trim().replace("\"", "");
                }
            }
        }
        return defaultValue;
    }
}
