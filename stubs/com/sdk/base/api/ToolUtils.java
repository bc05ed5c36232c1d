// Stand-in for the carrier sign-in base SDK's ToolUtils: it keeps no cache here, so clearing does nothing.
package com.sdk.base.api;

import android.content.Context;

public class ToolUtils {
    public static void clearCache(Context context) {
    }
}
