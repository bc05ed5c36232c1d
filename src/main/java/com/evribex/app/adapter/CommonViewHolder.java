/*
 * Caches an item's child views by id in a SparseArray, so each findViewById runs once per holder,
 * and offers chainable setters for text, images and clicks. Image setters pass the URL or resource
 * to ImageLoadHelper, together with the context given by the adapter.
 */
package com.evribex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.utils.imageloader.ImageLoadHelper;

/**
 * The holder of CommonAdapter: finds an item's views by id once and sets them.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    /**
     * Lives as long as the holder, so it stays valid while the holder is reused for other items.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // An id that is not in the item gives null, and a setter using it then fails.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked: a view of another type fails with ClassCastException where the caller
        // receives it.
        return (V) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // Every setter returns this, so calls can be chained.
        return this;
    }

    public CommonViewHolder setTextSize(int viewId, float sp) {
        TextView tv = getView(viewId);
        // The plain float overload takes the size in sp.
        tv.setTextSize(sp);
        return this;
    }

    /**
     * The text in a colour given as "#rrggbb".
     */
    public CommonViewHolder setTextWithColor(int viewId, CharSequence text, String color) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // Color.parseColor also accepts #aarrggbb and colour names; any other text throws
        // IllegalArgumentException.
        tv.setTextColor(Color.parseColor(color));
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setImageWithGlide(int viewId, String url) {
        // The image loads into whatever ImageView the id finds, using the adapter's context.
        ImageLoadHelper.loadImage(mContext, url, (ImageView) getView(viewId));
        return this;
    }

    public CommonViewHolder setCircleImageWithGlide(int viewId, String url) {
        ImageLoadHelper.loadCircleImage(mContext, url, (ImageView) getView(viewId));
        return this;
    }

    public CommonViewHolder setCircleImageWithDrawable(int viewId, int resId) {
        ImageLoadHelper.loadCircleImage(mContext, resId, (ImageView) getView(viewId));
        return this;
    }

    /**
     * The picture with rounded corners.
     */
    public CommonViewHolder setRectangleImage(int viewId, String url) {
        ImageLoadHelper.loadImageWithRRect(mContext, url, (ImageView) getView(viewId));
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // getView returns a plain View here, so any view can get the listener.
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
