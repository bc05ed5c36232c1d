// Stand-in for the carrier one-key sign-in SDK's listener com.zalvetia.sdk.listener.OnClickPrivacyListener (SDK not served); the SDK pieces here only hold one.
package com.zalvetia.sdk.listener;

public interface OnClickPrivacyListener {
}
