/*
 * A RecyclerView adapter for one item layout over a caller's list. onCreateViewHolder inflates the
 * layout and lets the subclass build the holder in onCreate. onBindViewHolder passes the item at
 * that position to onBind. The parent's context is saved for subclasses through getContext.
 */
package com.seltalio.plugin.afinal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over one item layout: onCreate makes the holder for an inflated item,
 * onBind fills it for its item.
 */
public abstract class SmartRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected int layoutId;
    protected List<T> mList;
    /**
     * Null until the first holder is created.
     */
    private Context context;

    public SmartRecyclerAdapter(int layoutId, List<T> list) {
        this.layoutId = layoutId;
        this.mList = list;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot false, because RecyclerView attaches item views itself.
        return onCreate(LayoutInflater.from(context).inflate(layoutId, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes a non-null list; item changes need the usual notify calls to show.
        onBind(holder, position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as no items.
        return mList == null ? 0 : mList.size();
    }

    public abstract RecyclerView.ViewHolder onCreate(View view, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, T t);
}
