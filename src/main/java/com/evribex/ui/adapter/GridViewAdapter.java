/*
 * Lays out category buttons in a grid, one per CategoryDataEntity, and highlights the one whose id
 * equals selectCategory. A tap acts on the hosting activity: in MainActivity it sets the main
 * fragment's filter, and in SearchActivity it calls searchLiving, searchBbs and searchUser for
 * that category. Other hosts ignore the tap. A tap does not move the highlight, which changes only
 * through setSelectCategory.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.CategoryDataEntity;
import com.evribex.ui.activity.MainActivity;
import com.evribex.ui.activity.SearchActivity;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<CategoryDataEntity> mList;
    /**
     * Id of the highlighted category; null, or an id not found in mList, leaves every button in
     * the plain style.
     */
    private String selectCategory;

    public String getSelectCategory() {
        return selectCategory;
    }

    /**
     * Does not redraw by itself; the grid shows the new value only when its views are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setSelectCategory(String selectCategory) {
        this.selectCategory = selectCategory;
    }

    public GridViewAdapter(Context mContext, List<CategoryDataEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }

    private View createView(int position) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_gridview_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        final CategoryDataEntity entity = mList.get(position);
        viewHolder.btnall.setText(entity.getCategoryName());
        // entity.getId() must be non-null because equals is called on it, and the match is exact
        // string equality.
        if (entity.getId().equals(selectCategory)) {
            viewHolder.btnall.setBackgroundResource(R.drawable.bg_609ce5_circle_3);
            viewHolder.btnall.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.btnall.setBackgroundResource(R.drawable.bg_ffffff_609ce5_circle_3);
            // Both branches set background and text color, so a recycled button never keeps the
            // highlight of the row it showed before.
            viewHolder.btnall.setTextColor(mContext.getResources().getColor(R.color.light_blue_color));
        }
        viewHolder.btnall.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The three search calls run in this order, each with an empty first argument, the
                // category id and 0; the filter call passes an empty second argument.
                if (mContext instanceof MainActivity) {
                    ((MainActivity) mContext).mainfragment.setFilter(entity.getId(), "");
                }else if (mContext instanceof SearchActivity){
                    ((SearchActivity) mContext).searchLiving("",entity.getId(),0);
                    ((SearchActivity) mContext).searchBbs("",entity.getId(),0);
                    ((SearchActivity) mContext).searchUser("",entity.getId(),0);
                }
            }
        });

    }

    public class ViewHolder {
        public final TextView btnall;
        public final View root;

        public ViewHolder(View root) {
            btnall = (TextView) root.findViewById(R.id.btn_all);
            this.root = root;
        }
    }
}
