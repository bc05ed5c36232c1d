/*
 * Single-method callback that passes no data and returns nothing.
 */
package com.evribex.app.utils.callback;

public interface SimpleCallBack {
    void onCallBack();
}
