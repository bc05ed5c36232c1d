// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.core.CallbackDispatcher (SDK not served): the
// auth page's results go to the log, since the stand-in AuthSdkManager opens no page and so no listener waits.
package com.cloopen.okl.sdk.core;

import com.cloopen.okl.sdk.utils.LogUtil;

public class CallbackDispatcher {
    private static final CallbackDispatcher instance = new CallbackDispatcher();

    public static CallbackDispatcher getInstance() {
        return instance;
    }

    public void dispatch(String code, String msg) {
        LogUtil.debug("auth page result " + code + " " + msg);
    }
}
