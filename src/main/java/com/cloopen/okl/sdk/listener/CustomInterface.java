/*
 * Re-exports the shield library's CustomInterface under the SDK's own package and adds no members.
 */
package com.cloopen.okl.sdk.listener;

public interface CustomInterface extends com.unicom.xiaowo.account.shield.CustomInterface {
}
