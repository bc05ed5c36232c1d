/*
 * Drives an expandable category filter. Each group row shows a category name with an arrow
 * drawable chosen by expansion state, and each non-null group has one child row holding a GridView
 * of that category's subcategories. Because getChildrenCount gives at most 1, getChildView binds
 * that single child by building a fresh GridViewAdapter over the group's child list. setCategories
 * must supply the categories before the list asks for groups. selectCategory is only stored and
 * returned.
 */
package com.evribex.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.CategoryDataEntity;
import com.evribex.entity.network.CategoryItem;

import java.util.List;

public class ExpandableAdapter extends BaseExpandableListAdapter {
    Activity activity;
    List<CategoryItem> categories;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private String selectCategory;

    public String getSelectCategory() {
        return selectCategory;
    }

    public void setSelectCategory(String selectCategory) {
        this.selectCategory = selectCategory;
    }



    public ExpandableAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole child list whatever childPosition is, since that list is shown
        // as one grid row.
        return categories.get(groupPosition).getChild();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group has no child row; otherwise the whole subcategory list fits in one child.
        return categories.get(groupPosition)!=null?1:0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = createChildView(groupPosition);
        bindChildView(convertView, groupPosition,childPosition);

        return convertView;
    }



    private View createChildView(int position) {
        View convertView = LayoutInflater.from(activity).inflate(R.layout.filter_child_item, null);
        ChildViewHolder viewHolder = new ChildViewHolder(convertView);

        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindChildView(View v, int groupPosition, int childPosition) {
        ChildViewHolder viewHolder = (ChildViewHolder) v.getTag();
        List<CategoryDataEntity> entity = categories.get(groupPosition).getChild();

        // A new adapter is built on each bind, so a recycled child view always shows the grid of
        // the group it is bound to now.
        final GridViewAdapter adapter = new GridViewAdapter(activity, entity);
        viewHolder.gvchild.setAdapter(adapter);
    }

    public class ChildViewHolder {
        public final View root;
        public final GridView gvchild;

        public ChildViewHolder(View root) {
            gvchild = (GridView) root.findViewById(R.id.gv_child);

            this.root = root;
        }
    }

    /**
     * Replaces the reference only; notifyDataSetChanged is needed before the list redraws.
     */
    public void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return categories==null?0:categories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = createGroupView(groupPosition);
        bindGroupView(convertView, groupPosition,isExpanded);
        return convertView;
    }

    private View createGroupView(int position) {
        View convertView = LayoutInflater.from(activity).inflate(R.layout.filter_parent_item, null);
        GroupViewHolder viewHolder = new GroupViewHolder(convertView);

        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindGroupView(View v, int position, boolean isExpanded) {
        GroupViewHolder viewHolder = (GroupViewHolder) v.getTag();
        CategoryItem entity = categories.get(position);
        viewHolder.tvtitle.setText(entity.getName());
        // The arrow is set on every bind because a recycled group view may come from a group in
        // the other expansion state.
        if(isExpanded){
            viewHolder.imgarrow.setBackgroundResource(R.drawable.btn_fenleizhankai);
        }else {
            viewHolder.imgarrow.setBackgroundResource(R.drawable.btn_fenleiguanbi);
        }

    }

    public class GroupViewHolder {
        public final View root;
       public final TextView tvtitle;
        public final ImageView imgarrow;

        public GroupViewHolder(View root) {
            tvtitle = (TextView) root.findViewById(R.id.tv_title);
            imgarrow = (ImageView) root.findViewById(R.id.img_arrow);


            this.root = root;
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
