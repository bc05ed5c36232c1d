/*
 * Subclasses the plug-in library's list adapter with a layout id and a list, and exposes the list
 * it holds.
 */
package com.drasarel.base.adapter;

import java.util.List;

/**
 * The in-house library's list adapter; it is the current version's
 * com.seltalio.plugin.afinal.adapter.SmartAdapter.
 */
public abstract class SmartAdapter<T> extends com.seltalio.plugin.afinal.adapter.SmartAdapter<T> {

    public SmartAdapter(int layoutId, List<T> list) {
        super(layoutId, list);
    }

    public List<T> getList() {
        // Returns the held list itself, so changes to it change the adapter's data.
        return mList;
    }
}
