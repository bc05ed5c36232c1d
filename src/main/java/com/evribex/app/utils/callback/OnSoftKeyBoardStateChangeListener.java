package com.evribex.app.utils.callback;

/**
 * @file 监听键盘状态回调
 */
public interface OnSoftKeyBoardStateChangeListener {

    /**
     * Notify soft keyboard state
     * If soft keyboard is hide,visible is false,otherwise true.
     *
     * @param visible  whether soft keyboard is shown or hide
     */
    void onSoftKeyBoardStateChanged(boolean visible);

}
