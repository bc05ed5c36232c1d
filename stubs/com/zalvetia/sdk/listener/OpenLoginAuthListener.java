// Stand-in for the carrier one-key sign-in SDK's listener com.zalvetia.sdk.listener.OpenLoginAuthListener (SDK not served).
package com.zalvetia.sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
