/*
 * Reports how a share action ended: cancelled, succeeded with a string, or failed.
 */
package com.evribex.callback;

public interface IShareCallBack {
    void onCancel();

    void onSuccess(String shareWiths);

    void onError();
}
