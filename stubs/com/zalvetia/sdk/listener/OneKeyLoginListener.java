// Stand-in for the carrier one-key sign-in SDK's listener com.zalvetia.sdk.listener.OneKeyLoginListener (SDK not served).
package com.zalvetia.sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
