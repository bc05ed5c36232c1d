/*
 * Returns a selection result as one string, or reports that the selection was cancelled.
 */
package com.evribex.callback;

public interface OnCheckedCallback {
    void onCancel();
    /**
     * 选择了几层
     */
    void onChecked(String checkedResult);
}
