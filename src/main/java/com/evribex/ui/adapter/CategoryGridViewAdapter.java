/*
 * Shows one category group's entries as selectable chips. A chip is drawn filled when its focus is
 * 1 and outlined otherwise. Tapping a chip toggles focus on the entity itself, with at most five
 * entries selected across all groups. The count is taken through the parent expandable adapter's
 * category list. That list holds the same entity objects as this grid, so it is the state both
 * adapters share.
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
import com.evribex.entity.network.CategoryItem;
import com.evribex.util.Util;

import java.util.List;

public class CategoryGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<CategoryDataEntity> mList;

    CategoryExpandableAdapter adapter;

    public CategoryGridViewAdapter(Context context, List<CategoryDataEntity> list, CategoryExpandableAdapter categoryExpandableAdapter) {
        mContext = context;
        this.mList = list;
        this.adapter = categoryExpandableAdapter;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike bindView, this returns null while no list is set.
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null)
            convertView = createView(position);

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

        CategoryDataEntity entity = mList.get(position);
        viewHolder.btnall.setText(entity.getCategoryName());
        // Only focus 1 counts as selected here. Any other value is drawn outlined, but a tap sets
        // every non-zero value to 0.
        if (entity.getFocus() == 1) {
            viewHolder.btnall.setBackgroundResource(R.drawable.bg_609ce5_circle_3);
            viewHolder.btnall.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.btnall.setBackgroundResource(R.drawable.bg_ffffff_609ce5_circle_3);
            viewHolder.btnall.setTextColor(mContext.getResources().getColor(R.color.light_blue_color));
        }

        viewHolder.btnall.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Selections are counted over every group's entries, not just this grid. The cap
                // is therefore global, and every group's child list must be non-null.
                List<CategoryItem> items = adapter.getCategories();

                if (entity.getFocus() == 0) {

                    int count = 0;

                    for (CategoryItem category : items) {
                        for (CategoryDataEntity item : category.getChild()) {
                            if (item.getFocus() == 1) {
                                count++;
                            }
                        }
                    }

                    // With four entries selected, count is 4, so this tap makes the fifth. With
                    // five selected, the tap only shows a toast and focus stays 0.
                    if (count < 5) {
                        entity.setFocus(1);
                        // Only this grid is refreshed. It holds the one entity whose focus
                        // changed.
                        notifyDataSetChanged();
                    } else {
                        Util.toast(mContext, "最多选择5个");
                    }

                } else {
                    entity.setFocus(0);
                    notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Caches the chip text view of a grid cell.
     */
    public class ViewHolder {

        public final TextView btnall;

        public final View root;

        public ViewHolder(View root) {

            btnall = (TextView) root.findViewById(R.id.btn_all);

            this.root = root;

        }

    }

}
