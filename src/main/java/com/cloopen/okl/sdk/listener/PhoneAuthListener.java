/*
 * Callback for phoneAuth, which delivers a result string and a phone string.
 */
package com.cloopen.okl.sdk.listener;

public interface PhoneAuthListener {
    void phoneAuthResult(String result, String phone);
}
