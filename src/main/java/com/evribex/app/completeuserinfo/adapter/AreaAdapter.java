/*
 * Backs a list of area names with a single selection, kept in a boolean array parallel to the
 * data. A row tap clears the array, marks that row, reports the position, entity and row view to
 * the OnAreaClickListener, and redraws so only the chosen name takes the c027cfa colour while the
 * rest are black. Callers read the choice through getChecked or getCheckedList.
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
import com.evribex.app.completeuserinfo.bean.AreaBean;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AreaAdapter extends BaseAdapter {
    private static final int MAX = 1;
    private Context context;
    private List<AreaBean.AreaEntity> data;
    /**
     * One flag per row, at most one true after a tap; it stays null when the constructor gets null
     * data.
     */
    private boolean[] checked;
    private OnAreaClickListener listener;
    private List<String> checkedList = new ArrayList<>();

    public AreaAdapter(Context context, List<AreaBean.AreaEntity> data, OnAreaClickListener listener) {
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

            // The colour is set on every bind because a recycled row still carries the colour of
            // the row it showed before.
            if (checked[position]) {
                holder.tv.setTextColor(context.getResources().getColor(R.color.c027cfa));
            } else {
                holder.tv.setTextColor(context.getResources().getColor(R.color.black));
            }
            holder.tv.setText(data.get(position).getAreaName());
            final LinearLayout root_rl = holder.root_rl;
            // Replaced on every bind so the listener captures this position rather than that of an
            // earlier row the view held.
            root_rl.setOnClickListener(new NoDoubleClickUtils() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // With four rows, tapping row 2 leaves the flags as false, false, true, false.
                    Arrays.fill(checked, false);
                    checked[position] = true;
                    if (listener != null) {
                        listener.onAreaClick(position, data.get(position), root_rl);
                    }
                    notifyDataSetChanged();
                }
            });

        return convertView;
    }



    public List<AreaBean.AreaEntity> getData() {
        return data;
    }

    public void setData(List<AreaBean.AreaEntity> data) {
        this.data = data;
        // A null or empty list keeps the previous flag array, so getChecked can still report flags
        // from the old data; setData does not redraw, so the caller must notify.
        if (data==null||data.isEmpty()){
        }else {
            checked = new boolean[data.size()];
            Arrays.fill(checked, false);
        }
    }

    /**
     * Refills a list kept between calls with the names that are checked now; the result is
     * replaced rather than grown.
     */
    public List<String> getCheckedList(){
        // The same list object is returned each time, so a caller holding an earlier result sees
        // it overwritten.
        checkedList.clear();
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

    public interface OnAreaClickListener {
        void onAreaClick(int pos, AreaBean.AreaEntity entity, View root_rl);
    }
}
