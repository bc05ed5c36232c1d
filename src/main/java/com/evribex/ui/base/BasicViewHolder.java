/*
 * View holder base that keeps the context it was built with and leaves the binding of one T item
 * to subclasses.
 */
package com.evribex.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the old version's typed view holders: the holder keeps the context it was made with and
 * binds one item of type T itself.
 */
public abstract class BasicViewHolder<VH extends BasicViewHolder, T> extends RecyclerView.ViewHolder {
    protected Context mContext;

    public BasicViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    /**
     * Receives the holder as its own subtype VH, so subclasses reach their fields without casting.
     */
    public abstract void bindViewHolder(RecyclerView recyclerView, VH holder, T data, int position);
}
