/*
 * Adds header or footer views to a ListView whose adapter may already be set. Below KitKat, with
 * an adapter present, each method detaches the adapter, adds the view and sets the given adapter
 * back. Otherwise it adds the view directly and the adapter argument is not used.
 */
package com.evribex.util;

import android.os.Build;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.view.View;

/**
 * Header and footer views of a list whose adapter may already be set: before Android 4.4 a
 * ListView takes them only before setAdapter, so there the adapter is taken off and set again.
 */
public class AndroidVersionCompatUtil {

    public static void addListViewHeaderView(ListView listView, ListAdapter adapter, View view) {
        // With no adapter set yet, the direct add works on every version, so the detour is taken
        // only when an adapter is already attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && listView.getAdapter() != null) {
            listView.setAdapter(null);
            listView.addHeaderView(view);
            // The adapter passed in is the one set back, so callers pass the list's current
            // adapter or the list ends up showing a different one.
            listView.setAdapter(adapter);
        } else {
            listView.addHeaderView(view);
        }
    }

    public static void addListViewFooterView(ListView listView, ListAdapter adapter, View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && listView.getAdapter() != null) {
            listView.setAdapter(null);
            listView.addFooterView(view);
            listView.setAdapter(adapter);
        } else {
            listView.addFooterView(view);
        }
    }
}
