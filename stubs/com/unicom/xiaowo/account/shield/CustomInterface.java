// Stand-in for the carrier sign-in SDK's com.unicom.xiaowo.account.shield.CustomInterface (SDK not served), which the
// other carrier SDK's listener.CustomInterface extends.
package com.unicom.xiaowo.account.shield;

public interface CustomInterface {
}
