/*
 * Grid adapter over a list of picture paths. It shows at most the first three, and loads each
 * through ImageLoadHelper after Util.getImageUri converts the path.
 */
package com.evribex.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.util.Util;

import java.util.List;

/**
 * Thumbnails of a question's or case's pictures in the question and case list. The row shows the first
 * three; QaAndExampleListAdapter shows the whole count ("5P") beside them when there are more.
 */
public class QAGridViewAdapter extends BaseAdapter {

    /**
     * Cap on cells: with five pictures getCount returns 3, with two it returns 2.
     */
    private static final int MAX_SHOWN = 3;

    private Activity mActivity;
    private List<String> mList;

    public QAGridViewAdapter(Activity activity, List<String> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid rather than failing.
        return mList == null ? 0 : Math.min(mList.size(), MAX_SHOWN);
    }

    @Override
    public Object getItem(int position) {
        // Not capped, but the grid asks only for positions below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the item root's layout params are dropped and the grid
            // sizes the cell.
            convertView = mActivity.getLayoutInflater().inflate(R.layout.qa_gridview_item, null);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        ImageLoadHelper.loadImage(mActivity, Util.getImageUri(mList.get(position)), img);
        return convertView;
    }
}
