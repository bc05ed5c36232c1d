/*
 * Lists city names for a single choice: the boolean array checked holds one flag per city, and the
 * row whose flag is set is drawn in light blue while the others are black. A tap on a row clears
 * all flags, sets its own, tells the OnCityClickListener and redraws the list, so taps leave at
 * most one city selected. Callers read the selection back through getCheckedList or getChecked.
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
import com.evribex.entity.network.CityResponse;
import com.evribex.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityAdapter extends BaseAdapter {

    private List<CityResponse.DataBean> data;
    private Context context;
    private OnCityClickListener listener;
    private boolean[] checked;//记录 点击了哪个item

    public CityAdapter(Context context, List<CityResponse.DataBean> data, OnCityClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;

        // With null data no flag array is made; getCount then returns 0, so getView is not
        // reached.
        if (data != null) {
            checked = new boolean[data.size()];
            Arrays.fill(checked, false);//初始化 所有item都是false 未被选中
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
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder hodler;
        // Rows are reused: the holder is created once per inflated view and fetched from its tag
        // later, so every field below must be set on each bind.
        if (view == null) {
            hodler = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_dialog_dexter, parent, false);
            hodler.tv = (TextView) view.findViewById(R.id.item_dialog_dexter_tv);
            hodler.root_rl = (LinearLayout) view.findViewById(R.id.root_rl);
            view.setTag(hodler);
        } else {
            hodler = (ViewHolder) view.getTag();
        }
        //选中的显示蓝色 未选中的显示黑色
        if (checked[position]) {//记录的是点击的哪个item
            hodler.tv.setTextColor(context.getResources().getColor(R.color.light_blue_color));
        } else {
            hodler.tv.setTextColor(context.getResources().getColor(com.drasarel.sdk.R.color.black));
        }
        hodler.tv.setText(data.get(position).getName());
        LogUtil.i("position"+position,""+checked[position]);

        final LinearLayout root_rl = hodler.root_rl;
        root_rl.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clearing first and then setting keeps the selection single; notifyDataSetChanged
                // afterwards recolours every visible row.
                Arrays.fill(checked, false);
                checked[position] = true;
                if (listener != null) {
                    listener.onCityClick(position,data.get(position),root_rl);
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }

    class ViewHolder {
        TextView tv;
        LinearLayout root_rl;
    }

    public List<CityResponse.DataBean> getData() {
        return data;
    }

    public void setData(List<CityResponse.DataBean> data) {
        this.data = data;

        // New data resets the selection to none; passing null leaves the previous flag array in
        // place.
        if (data != null) {
            checked = new boolean[data.size()];
            Arrays.fill(checked, false);//初始化 所有item都是false 未被选中
        }
    }

    public interface OnCityClickListener {
        void onCityClick(int position, CityResponse.DataBean city, View view);
    }

    //收集被选中项的名称
    public List<String> getCheckedList() {
       // A new list is built on each call and stored in the field. Since taps keep one flag set,
       // it holds at most one name.
       checkedList = new ArrayList<>();
       for (int i=0;i<data.size();i++){
           boolean b = checked[i];
           if (b){
               checkedList.add(data.get(i).getName());
           }
       }
        return checkedList;
    }

    private List<String> checkedList =new ArrayList<>();
    private static final int MAX = 1;

    //判断哪些项被选中
    public boolean[] getChecked() {
        // Returns the adapter's own array, not a copy, so writes by the caller change what getView
        // draws.
        return checked;
    }
}
