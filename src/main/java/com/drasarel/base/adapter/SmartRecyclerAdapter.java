/*
 * Subclasses the plug-in library's recycler adapter with a layout id and a list, and exposes the
 * list it holds.
 */
package com.drasarel.base.adapter;

import java.util.List;

/**
 * The in-house library's recycler adapter; it is the current version's
 * com.seltalio.plugin.afinal.adapter.SmartRecyclerAdapter.
 */
public abstract class SmartRecyclerAdapter<T> extends com.seltalio.plugin.afinal.adapter.SmartRecyclerAdapter<T> {

    public SmartRecyclerAdapter(int layoutId, List<T> list) {
        super(layoutId, list);
    }

    public List<T> getDatas() {
        // Returns the held list itself, not a copy, so edits reach the adapter's data.
        return mList;
    }
}
