/*
 * Stand-in for com.yanzhenjie:permission 1.0.x (see AndPermission): the answer to a permission request.
 */
package com.yanzhenjie.permission;

import java.util.List;

public interface PermissionListener {
    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
