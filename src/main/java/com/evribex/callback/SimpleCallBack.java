/*
 * Single no-argument callback for callers that need only a completion signal.
 */
package com.evribex.callback;

public interface SimpleCallBack {
    void onCallBack();
}
