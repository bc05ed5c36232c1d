package com.evribex.app.callback;

/**
 * Callback for list item taps, giving the tapped item together with its adapter position.
 */
public interface OnItemClickListener<T> {
    /**
     * item Click
     *
     * @param t 泛型对象
     * @param position 索引
     */
    void onItemClickListener(T t, int position);
}
