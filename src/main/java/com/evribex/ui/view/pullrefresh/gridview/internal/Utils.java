/*
 * Logs, at debug level under the PullToRefresh tag, a notice that a deprecated attribute should be
 * replaced.
 */
package com.evribex.ui.view.pullrefresh.gridview.internal;

import com.evribex.util.LogUtil;

public class Utils {

    static final String LOG_TAG = "PullToRefresh";

    public static void warnDeprecation(String depreacted, String replacement) {
        LogUtil.d(LOG_TAG, "You're using the deprecated " + depreacted + " attr, please switch over to " + replacement);
    }

}
