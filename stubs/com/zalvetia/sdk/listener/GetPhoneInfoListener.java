// Stand-in for the carrier one-key sign-in SDK's listener com.zalvetia.sdk.listener.GetPhoneInfoListener (SDK not served).
package com.zalvetia.sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
