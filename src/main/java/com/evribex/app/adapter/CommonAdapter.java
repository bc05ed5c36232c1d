/*
 * Inflates one layout for every item, wraps it in a CommonViewHolder, and passes the holder and
 * the item at that position to the subclass's convert.
 */
package com.evribex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over one item layout and a list: convert fills an item's holder.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout parameters without attaching, because
        // RecyclerView attaches the view itself.
        return new CommonViewHolder(mContext, LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Holders are reused, so convert must set every view it uses, not only those that differ
        // from the default.
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, showing no items.
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(CommonViewHolder holder, T t);
}
