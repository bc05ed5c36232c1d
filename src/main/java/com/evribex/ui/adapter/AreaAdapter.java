/*
 * List adapter for picking one county entry at a time. Each row shows a name in light blue when
 * selected and in black otherwise. The selection lives in a boolean array that runs parallel to
 * data. A row tap clears the array, marks that row, reports it to the OnAreaClickListener and
 * redraws the list. getCheckedList turns the array back into names, and getChecked exposes the
 * array itself. setData rebuilds the array for a non-empty list because getView and getCheckedList
 * index it by data position.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.CountyResponse;
import com.evribex.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AreaAdapter extends BaseAdapter {
    private Context context;
    private List<CountyResponse.DataBean> data;
    /**
     * Stays null when the adapter is built with null data; getCount then returns 0, so getView
     * never reads it.
     */
    private boolean[] checked;//被选中项
    private OnAreaClickListener listener;
    private static final int MAX = 1;
    /**
     * Reused by getCheckedList, which clears and refills it, so a list returned earlier changes on
     * the next call.
     */
    private List<String> checkedList = new ArrayList<>();

    public AreaAdapter(Context context, List<CountyResponse.DataBean> data, OnAreaClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        if (data != null) {
            checked = new boolean[data.size()];
            Arrays.fill(checked, false);
        }
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_dexter, parent, false);
            holder.tv = (TextView) convertView.findViewById(R.id.item_dialog_dexter_tv);
            holder.root_rl = (LinearLayout) convertView.findViewById(R.id.root_rl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The colour is set in both branches on every bind, so a recycled row never keeps another
        // row's highlight.
        if (checked[position]) {
            holder.tv.setTextColor(context.getResources().getColor(R.color.light_blue_color));
        } else {
            holder.tv.setTextColor(context.getResources().getColor(com.drasarel.sdk.R.color.black));
        }
        holder.tv.setText(data.get(position).getName());
        LogUtil.i("position" + position, checked[position] + "");

        LinearLayout root_rl = holder.root_rl;
        // A fresh listener on each bind captures this row's position and its holder's layout.
        root_rl.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // single selection: only the clicked item stays checked
                Arrays.fill(checked, false);
                // Example: with rows 0 to 2 and row 1 tapped, the array becomes false, true,
                // false.
                checked[position] = true;
                if (listener != null) {
                    // The listener runs before the redraw but after the array update, so it
                    // already sees the new selection in checked.
                    listener.onAreaClick(position, data.get(position), root_rl);
                }
                // Redraws every row so the previously selected row turns black again.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public List<CountyResponse.DataBean> getData() {
        return data;
    }

    public void setData(List<CountyResponse.DataBean> data) {
        this.data = data;
        // For null or empty data the previous array is kept; getCount then returns 0, so no row
        // reads it.
        if (data != null && !data.isEmpty()) {
            checked = new boolean[data.size()];
            Arrays.fill(checked, false);
        }
    }

    /**
     * Rebuilds the shared list from the current selection on every call.
     */
    public List<String> getCheckedList() {
        checkedList.clear();
        // Walks data by index, so data must be non-null and checked at least as long as data.
        for (int i = 0; i < data.size(); i++) {
            boolean b = checked[i];
            if (b) {
                checkedList.add(data.get(i).getName());
            }
        }
        return checkedList;
    }

    /**
     * Returns the live array, so a caller's writes change which rows are highlighted at the next
     * redraw.
     */
    public boolean[] getChecked() {
        return checked;
    }

    class ViewHolder {
        LinearLayout root_rl;
        TextView tv;
    }

    public interface OnAreaClickListener {
        void onAreaClick(int position, CountyResponse.DataBean bean, View v);
    }
}
