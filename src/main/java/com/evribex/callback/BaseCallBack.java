/*
 * Callback pair a caller invokes when the user confirms or cancels; no result is passed back.
 */
package com.evribex.callback;

public interface BaseCallBack {
    void onCancel();

    void onSure();
}
