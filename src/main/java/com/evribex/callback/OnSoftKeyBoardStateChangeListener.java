/*
 * Notified with true when the soft keyboard opens and false when it closes.
 */
package com.evribex.callback;

public interface OnSoftKeyBoardStateChangeListener {
    void onSoftKeyBoardStateChanged(boolean isOpen);
}
