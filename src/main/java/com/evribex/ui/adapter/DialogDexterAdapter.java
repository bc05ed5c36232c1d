/*
 * Shows a list of strings where one tap selects a single row. A boolean array parallel to the data
 * marks the selection, and getView colours the selected row light blue and the others black. A row
 * tap clears every flag, sets its own, reports the position and value to the OnViewClickListener,
 * then refreshes so the colours follow. Callers read the choice through getCheckedList or the raw
 * flag array.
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
import com.evribex.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogDexterAdapter extends BaseAdapter {

    private Context context;
    private List<String> data;


    /**
     * Indexed by row position and kept the same length as data. A new list must go through setData
     * so the two stay aligned for getView and getCheckedList.
     */
    private boolean[] checked;

    private static final int MAX = 1;

    private OnViewClickListener listener;

    public DialogDexterAdapter(Context context, List<String> data, OnViewClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        // One flag per row, sized from the list passed here (and anew by setData), all starting
        // unchecked. The data given to the constructor must not be null.
        checked = new boolean[data.size()];
        Arrays.fill(checked, false);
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
        // Both branches set a colour on every bind, because a recycled row can still carry the
        // colour of the row it showed before.
        if (checked[position]) {
            holder.tv.setTextColor(context.getResources().getColor(R.color.light_blue_color));
        } else {
            holder.tv.setTextColor(context.getResources().getColor(com.drasarel.sdk.R.color.black));
        }
        holder.tv.setText(data.get(position));
        LogUtil.i("position" + position, "" + checked[position]);
        final LinearLayout root_rl = holder.root_rl;
        root_rl.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //single
                Arrays.fill(checked, false);
                // Clearing all flags first leaves only this row selected. The refresh at the end
                // repaints the previously chosen row black and this one blue.
                checked[position] = true;
                if (listener != null) {
                    listener.onViewClick(position, data.get(position), root_rl);
                }
                DialogDexterAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv;
        LinearLayout root_rl;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
        // A fresh all-false array drops any earlier selection. A null list gives an empty array,
        // matching a getCount of zero.
        checked = new boolean[data == null ? 0 : data.size()];
    }

    private List<String> checkedList = new ArrayList<>();

    /**
     * Builds a new list on each call, holding the values whose flag is set, in data order. For
     * example, after a tap on row 2 of ["a","b","c"] it returns ["c"].
     */
    public List<String> getCheckedList() {
        checkedList = new ArrayList<>();
        boolean b;
        for (int i = 0; i < data.size(); i++) {
            b = checked[i];
            if (b) {
                checkedList.add(data.get(i));
            }
        }
        return checkedList;
    }

    /**
     * Returns the live array, so the caller's writes show in getView after the next refresh.
     */
    public boolean[] getChecked() {
        return checked;
    }

    public interface OnViewClickListener {
        void onViewClick(int pos, String value, View view);
    }
}
