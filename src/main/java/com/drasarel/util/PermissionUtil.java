/*
 * Wraps a context so that a permission can be checked as PermissionUtil.with(context).check(name);
 * each call to with makes a new instance.
 */
package com.drasarel.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Permission checks of the in-house library.
 */
public class PermissionUtil {
    private final Context context;

    private PermissionUtil(Context context) {
        this.context = context;
    }

    public static PermissionUtil with(Context context) {
        return new PermissionUtil(context);
    }

    /** True when the permission is granted. */
    public boolean check(String permission) {
        // Any other result, including denial, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
