/*
 * Resolves a color through the application's resources, so no activity is needed.
 */
package com.evribex.app.kangln.util;

import com.evribex.app.ManagerApplication;

/**
 * Resources of the pharmacy screens.
 */
public class ResourcesUtil {

    public static int getColor(int resId) {
        return ManagerApplication.get().getResources().getColor(resId);
    }
}
