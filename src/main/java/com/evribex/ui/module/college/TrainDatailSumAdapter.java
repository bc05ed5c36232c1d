/*
 * Shows a list of lecturer entries, building one row per entry from the item_train_yisheng layout.
 * getView fills each row with the entry's head photo through ImageLoadHelper, plus its full name,
 * duties, hospital and summary text. The caller supplies the entries through setList.
 */
package com.evribex.ui.module.college;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.CourseLecturerListEntity;
import com.evribex.module.imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class TrainDatailSumAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount returns 0 and no rows are drawn before setList is
     * called.
     */
    private List<CourseLecturerListEntity> list = new ArrayList<>();
    private Context context;
    public List<CourseLecturerListEntity> getList() {
        return list;
    }

    public void setList(List<CourseLecturerListEntity> list) {
        // Stores the caller's list by reference, so later changes to that list show up here; the
        // list view redraws only after the caller calls notifyDataSetChanged.
        this.list = list;
    }

    public TrainDatailSumAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an entry's id changes whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row and fills all five views from the entry at position.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_train_yisheng, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.item_train_yisheng_im);
        TextView name = (TextView) inflate.findViewById(R.id.item_train_yisheng_name_tv);
        TextView zhiwei = (TextView) inflate.findViewById(R.id.item_train_yisheng_zhicheng_tv);
        TextView yiyuan = (TextView) inflate.findViewById(R.id.item_train_yisheng_yiyuan_tv);
        TextView summary = (TextView) inflate.findViewById(R.id.item_train_yisheng_web);

        ImageLoadHelper.loadHeaderImage(context, list.get(position).getHeadPhoto(), imageView);
        name.setText(list.get(position).getFullName());
        zhiwei.setText(list.get(position).getDuties());
        yiyuan.setText(list.get(position).getHospital());
        summary.setText(list.get(position).getSummary());

        return inflate;
    }
}
