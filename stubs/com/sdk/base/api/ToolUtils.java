// Stand-in for the carrier sign-in SDK's com.sdk.base.api.ToolUtils (SDK not served): that SDK keeps no cache here,
// so there is nothing to clear.
package com.sdk.base.api;

import android.content.Context;

public class ToolUtils {
    public static void clearCache(Context context) {
    }
}
