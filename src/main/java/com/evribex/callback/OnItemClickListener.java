/*
 * Generic click hook that passes the clicked item of type T and its position.
 */
package com.evribex.callback;

public interface OnItemClickListener<T> {
    /**
     * Item被点击回调
     */
    void onItemClickListener(T bean, int position);
}
