/*
 * Fills a list with one text cell per BBSCategoryBean, showing the category name after a "# "
 * mark. setData swaps the backing list.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.BBSCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The topics of the old forum, one "# name" cell each, for the old BBSCategoryView.
 */
public class BBSHotTopicAdapter extends BaseAdapter {
    private Context context;
    /**
     * Never null: setData turns null into an empty list, so getCount and getView need no null
     * check.
     */
    private List<BBSCategoryBean> data = new ArrayList<>();

    public BBSHotTopicAdapter(Context context) {
        this.context = context;
    }

    public List<BBSCategoryBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and does not notify the view. Call
     * notifyDataSetChanged afterwards to redraw.
     */
    public void setData(List<BBSCategoryBean> data) {
        this.data = data == null ? new ArrayList<BBSCategoryBean>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BBSCategoryBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching keeps the row's layout params. A recycled
            // row is reused as it is.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bbs_hot_topic, parent, false);
        }
        TextView tv_topic = convertView.findViewById(R.id.tv_topic);
        // A category name Heart is shown as "# Heart".
        tv_topic.setText("# " + data.get(position).getCategoryName());
        return convertView;
    }
}
