/*
 * Shows city names, read through getAreaName, in a list with a single selection kept in a boolean
 * array parallel to the data. Tapping a row clears every flag, marks that row, reports the
 * position, entity and row view to the OnCityClickListener, and redraws so only the chosen name
 * takes the c027cfa colour. Unlike AreaAdapter, setData resets the flags for any non-null list,
 * even an empty one, and getCheckedList hands back a new list on each call.
 */
package com.evribex.app.completeuserinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.bean.CityBean;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityAdapter extends BaseAdapter {
    private static final int MAX = 1;
    private Context context;
    private List<CityBean.CityEntity> data;
    /**
     * One flag per row, at most one true after a tap; it stays null when the constructor gets null
     * data.
     */
    private boolean[] checked;
    private OnCityClickListener listener;

    private List<String> checkedList = new ArrayList<>();


    public CityAdapter(Context context, List<CityBean.CityEntity> data, OnCityClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        if (data!=null){
            checked = new boolean[data.size()];
            Arrays.fill(checked, false);
        }
    }

    @Override
    public int getCount() {
        if (data == null){
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_dexter, parent, false);
            holder.tv = (TextView) convertView.findViewById(R.id.item_dialog_dexter_tv);
            holder.root_rl = (LinearLayout) convertView.findViewById(R.id.root_rl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The colour is set on every bind because recycled rows keep the colour of the row they
        // last showed.
        if (checked[position]) {
            holder.tv.setTextColor(context.getResources().getColor(R.color.c027cfa));
        } else {
            holder.tv.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tv.setText(data.get(position).getAreaName());

        final LinearLayout root_rl = holder.root_rl;
        // Replaced on every bind so the listener captures this position, not that of an earlier
        // row the view held.
        root_rl.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clearing before marking keeps the selection single; e.g. with three rows,
                // tapping row 0 leaves true, false, false.
                Arrays.fill(checked, false);
                checked[position] = true;

                if (listener != null) {
                    listener.onCityClick(position, data.get(position), root_rl);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }



    public List<CityBean.CityEntity> getData() {
        return data;
    }

    public void setData(List<CityBean.CityEntity> data) {
        this.data = data;
        // A new list, empty ones included, drops the old selection; setData does not redraw, so
        // the caller must notify.
        if (data!=null){
            checked = new boolean[data.size()];
            Arrays.fill(checked, false);
        }
    }

    /**
     * checkedList is rebuilt on every call from the current selection.
     */
    public List<String> getCheckedList(){
        // A fresh list per call, so earlier results held by callers stay as they were.
        checkedList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (checked[i]) {
                checkedList.add(data.get(i).getAreaName());
            }
        }
        return checkedList;
    }


    public boolean[] getChecked(){
        // Returns the live array, so a caller's changes show up in the adapter's next redraw.
        return checked;
    }

    class ViewHolder {
        LinearLayout root_rl;
        TextView tv;
    }
    public interface OnCityClickListener {
        void onCityClick(int pos, CityBean.CityEntity entity, View root_rl);
    }
}
