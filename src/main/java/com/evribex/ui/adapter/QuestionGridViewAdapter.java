/*
 * Shows a grid of image thumbnails from a list of path strings, loading each through
 * ImageLoadHelper after Util.getImageUri converts the path. Rows are inflated once with a cached
 * ViewHolder and rebound on reuse. Tapping an image opens ImageViewActivity with the whole path
 * list and the tapped index, so the viewer starts at that image.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.ImageViewActivity;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class QuestionGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public QuestionGridViewAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list instead of indexing it.
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a new row is inflated; a reused one keeps its ViewHolder tag and is simply rebound.
        if (convertView == null)
            convertView = createView(position);

        bindView(convertView, position);
        return convertView;
    }

    private View createView(int position) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.question_gridview_item, null);
        ViewHolder holder = new ViewHolder(root);
        root.setTag(holder);
        return root;
    }

    private void bindView(View v, final int position) {
        ViewHolder holder = (ViewHolder) v.getTag();
        final String path = mList.get(position);
        ImageLoadHelper.loadImage(mContext, Util.getImageUri(mList.get(position)), holder.img);

        // The listener is replaced on each bind, so its captured position always matches the row's
        // current image.
        holder.img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, ImageViewActivity.class);
                // The cast needs the constructor's list to be an ArrayList; another List type
                // would fail on the tap, not at construction.
                intent.putStringArrayListExtra("paths", (ArrayList<String>) mList);
                intent.putExtra("index", position);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Caches the single image view so binding skips findViewById.
     */
    public class ViewHolder {
        public final ImageView img;
        public final View root;

        public ViewHolder(View root) {
            img = (ImageView) root.findViewById(R.id.img);
            this.root = root;
        }
    }
}
