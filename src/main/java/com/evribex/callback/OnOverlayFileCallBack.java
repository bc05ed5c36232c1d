/*
 * Two-way answer callback: yes() when the user accepts, no() when the user declines.
 */
package com.evribex.callback;

public interface OnOverlayFileCallBack {

    /**
     * 点击了下载
     */
    void yes();

    /**
     * 点击了取消下载
     */
    void no();
}
