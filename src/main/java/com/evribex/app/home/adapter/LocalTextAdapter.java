/*
 * Lists search strings in rows, showing at most three of them unless the expanded flag is set, in
 * which case every string shows. getView inflates a row only when no recycled view is given,
 * caches its TextView in a ViewHolder tag, then binds the string and a click handler that passes
 * the string to OnViewClickListener.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalTextAdapter extends BaseHighLightAdapter {

    private LayoutInflater mInflater = null;
    private List<String> list = new ArrayList<>();
    /**
     * Read by getCount; when false, at most three rows are reported.
     */
    public boolean isexpand = false;
    private OnViewClickListener listener;

    public LocalTextAdapter(Context context, OnViewClickListener listener) {
        super();
        this.mInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public boolean isexpand() {
        return isexpand;
    }

    public void setIsexpand(boolean isexpand) {
        // Only stores the flag; the row count changes once the list is asked for getCount again.
        this.isexpand = isexpand;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        // Keeps the caller's list itself, and may be given null, which getCount treats as empty.
        this.list = list;
    }

    @Override
    public int getCount() {
        if (null == list) {
            return 0;
        }

        // Example: with 5 strings, collapsed gives 3 rows and expanded gives 5; with 2 strings
        // both give 2.
        if (isexpand) {
            return list.size();
        } else {
            if (list.size() > 3) {
                return 3;
            } else {
                return list.size();
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {

        if (contentView == null) {
            contentView = createView(position);
        }
        bindView(contentView, position);
        return contentView;

    }

    private View createView(int position) {
        // Inflated with no parent, so the root layout parameters in the XML are not applied to the
        // row.
        View contentView = mInflater.inflate(R.layout.search_local_list_item,
                null);
        contentView.setTag(new ViewHolder(contentView));
        return contentView;
    }

    private void bindView(View contentView, int position) {
        final ViewHolder holder = (ViewHolder) contentView.getTag();
        final String input = list.get(position);
        // The row shows the trimmed string, but the click handler below passes the untrimmed one.
        holder.tvname.setText(input.trim());
        // A new listener is set on each bind, so a recycled row reports the string it shows now.
        contentView.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onViewClick(input);
                }
            }
        });
    }

    public class ViewHolder {
        public final TextView tvname;
        public final View root;

        public ViewHolder(View root) {
            tvname = (TextView) root.findViewById(R.id.tv_name);
            this.root = root;
        }

    }

    public interface OnViewClickListener {
        public void onViewClick(String str);
    }

}
