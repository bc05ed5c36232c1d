/*
 * Two hooks: one starts re-authentication, the other fires after a submit.
 */
package com.evribex.callback;

public interface OnReAuthenticationCallBack {

    void onReAuthentication();

    /**
     * 上传成功后调用
     */
    void onSubmit();
}
