/*
 * A ListView adapter for one row layout over a list that callers may hand in or later change.
 * getView inflates a row only when no recycled one is offered, then calls convert for every row,
 * new or reused. Subclasses fill rows in convert and reach the parent's context through the
 * context field.
 */
package com.seltalio.plugin.afinal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over one row layout: rows are inflated once and recycled, and convert fills a
 * row for its item.
 */
public abstract class SmartAdapter<T> extends BaseAdapter {

    protected int layoutId;
    /**
     * Kept by reference, so changes a caller makes to the list show after notifyDataSetChanged.
     */
    protected List<T> mList;
    /**
     * Null until the first getView call sets it.
     */
    protected Context context;

    public SmartAdapter(int layoutId, List<T> list) {
        this.layoutId = layoutId;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows, but getItem would then throw.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        if (convertView == null) {
            // Passing the parent with attachToRoot false keeps the layout's params while the list
            // does the attaching.
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        // Recycled rows keep their previous state, so convert must set every view it uses.
        convert(position, convertView, getItem(position));
        return convertView;
    }

    public abstract void convert(int position, View convertView, T t);
}
