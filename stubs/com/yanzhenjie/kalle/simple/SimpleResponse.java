// Part of the stand-in for Kalle (com.yanzhenjie.kalle, not served): the answer handed to a
// SimpleCallback, either the parsed body (succeed) or the failure message (failed).
package com.yanzhenjie.kalle.simple;

public class SimpleResponse<S, F> {

    private final S mSucceed;
    private final F mFailed;

    SimpleResponse(S succeed, F failed) {
        mSucceed = succeed;
        mFailed = failed;
    }

    public boolean isSucceed() {
        return mFailed == null;
    }

    public S succeed() {
        return mSucceed;
    }

    public F failed() {
        return mFailed;
    }
}
