/*
 * Base list adapter that creates one data binding per new row, stores it in the row's tag and
 * reuses it for recycled rows. Subclasses supply the creation and the binding.
 */
package com.evribex.ui.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are data binding layouts: a row's binding is made once by
 * onCreateHolder, kept as the row's tag, and handed to onBindHolder with the row's item. While
 * onBindHolder runs, the field binding holds the same binding.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends BaseAdapter {

    protected final List<T> data = new ArrayList<>();
    /**
     * Overwritten on every getView, so outside onBindHolder it holds whichever row was bound last.
     */
    protected B binding;

    public abstract B onCreateHolder(ViewGroup parent, int itemType);

    public abstract void onBindHolder(B binding, int position, T bean);

    /**
     * Appends to the list and ignores null. Nothing is redrawn, so callers notify afterwards.
     */
    public void addAll(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
    }

    public void clear() {
        data.clear();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only rows made here come back as convertView, so the tag read below is always a
            // binding this adapter stored and the unchecked cast holds.
            binding = onCreateHolder(parent, getItemViewType(position));
            convertView = binding.getRoot();
            // Storing the binding as the tag is what lets a recycled row skip inflation and view
            // lookups.
            convertView.setTag(binding);
        } else {
            binding = (B) convertView.getTag();
        }
        onBindHolder(binding, position, getItem(position));
        return convertView;
    }
}
