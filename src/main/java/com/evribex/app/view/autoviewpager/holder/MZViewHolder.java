/*
 * Holder contract: createView builds a page view from a context, and onBind fills it with one item
 * of type T at a given position.
 */
package com.evribex.app.view.autoviewpager.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
