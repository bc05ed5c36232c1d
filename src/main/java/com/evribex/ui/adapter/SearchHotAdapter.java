/*
 * Lists hot search terms as ranked rows, numbering each from 1 and giving the first three ranks
 * their own colors while the rest share one. A tap, filtered by PerfectClickListener, hands the
 * term to the OnViewClickListener given to the constructor. Rows are inflated once and reused
 * through a tagged holder, and setList only swaps the list.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchHotAdapter extends BaseHighLightAdapter {
    private LayoutInflater mInflater = null;
    private List<String> list = new ArrayList<>();
    private OnViewClickListener listener;

    public SearchHotAdapter(Context context, OnViewClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView == null) {
            // Only new rows are inflated; recycled rows already carry their holder.
            v = createView(position);
        }
        this.bindView(v, position);
        return v;
    }

    private View createView(final int position) {
        View v = mInflater.inflate(R.layout.search_hot_list_item, null);
        SearchHotAdapter.ViewHolder holder = new SearchHotAdapter.ViewHolder(v);
        v.setTag(holder);
        return v;
    }

    private void bindView(View v, final int position) {
        SearchHotAdapter.ViewHolder viewHolder = (SearchHotAdapter.ViewHolder) v.getTag();
        final String input = list.get(position);
        // Every branch sets a color, so a recycled row that once showed a top rank gets its color
        // replaced.
        if (position == 0) {
            viewHolder.tv_number.setTextColor(Color.parseColor("#E42B18"));
        } else if (position == 1) {
            viewHolder.tv_number.setTextColor(Color.parseColor("#FF7100"));
        } else if (position == 2) {
            viewHolder.tv_number.setTextColor(Color.parseColor("#FFB900"));
        } else {
            viewHolder.tv_number.setTextColor(Color.parseColor("#707070"));
        }
        // The rank is one-based, so position 0 shows "1".
        viewHolder.tv_number.setText(position + 1 + "");
        viewHolder.tvname.setText(input);
        // The term is captured at bind time, so a click reports this row's current text.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onViewClick(input);
                }
            }
        });
    }

    /**
     * Receives the tapped search term.
     */
    public interface OnViewClickListener {
        void onViewClick(String str);
    }

    public class ViewHolder {
        public final TextView tvname;
        public final TextView tv_number;

        public final View root;

        public ViewHolder(View root) {
            tvname = (TextView) root.findViewById(R.id.tv_name);
            tv_number = (TextView) root.findViewById(R.id.tv_number);
            this.root = root;
        }
    }
}
