/*
 * Lists category groups. Each group row shows its name and an arrow for its expanded or collapsed
 * state. Each non-null group has a single child row holding a grid of that group's entries.
 * Binding a child builds a new CategoryGridViewAdapter for the entries and hands this adapter to
 * it. The grid can then read every group through getCategories and count selections across all
 * groups. setCategories does not notify, and the group count stays 0 while no list is set.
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

public class CategoryExpandableAdapter extends BaseExpandableListAdapter {

    List<CategoryItem> categories;
    Activity activity;

    public CategoryExpandableAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored, and the whole entry list of the group is returned, because a
        // group has only one child row.
        return categories.get(groupPosition).getChild();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A non-null group has exactly one child, the grid row. A null entry has none.
        return categories.get(groupPosition) != null ? 1 : 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // All child rows share one layout, so any recycled child view can be rebound without
        // checking its type.
        if (convertView == null)
            convertView = createChildView(groupPosition);
        bindChildView(convertView, groupPosition, childPosition);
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

        // The grid gets the group's own entity list, not a copy. Focus changes made in the grid
        // therefore land in the same objects that this adapter holds.
        List<CategoryDataEntity> entity = categories.get(groupPosition).getChild();

        // A new grid adapter is built on every bind. Selection still survives because it is stored
        // in the entities' focus values, not in the adapter.
        CategoryGridViewAdapter adapter = new CategoryGridViewAdapter(activity, entity, this);

        viewHolder.gvchild.setAdapter(adapter);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are reported as unstable.
        return false;
    }

    public List<CategoryItem> getCategories() {
        return categories;
    }

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged
     * afterwards.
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
        return categories == null ? 0 : categories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = createGroupView(groupPosition);
        bindGroupView(convertView, groupPosition, isExpanded);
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
        // The arrow is set on every bind from isExpanded, so a recycled group view never keeps
        // another group's arrow state.
        if (isExpanded) {
            viewHolder.imgarrow.setBackgroundResource(R.drawable.btn_fenleizhankai);
        } else {
            viewHolder.imgarrow.setBackgroundResource(R.drawable.btn_fenleiguanbi);
        }
    }

    /**
     * Caches the title and arrow views of a group row.
     */
    public class GroupViewHolder {

        public final TextView tvtitle;

        public final ImageView imgarrow;

        public final View root;

        public GroupViewHolder(View root) {

            tvtitle = (TextView) root.findViewById(R.id.tv_title);
            imgarrow = (ImageView) root.findViewById(R.id.img_arrow);

            this.root = root;

        }

    }

    /**
     * Caches the grid of a child row.
     */
    public class ChildViewHolder {

        public final GridView gvchild;

        public final View root;

        public ChildViewHolder(View root) {

            gvchild = (GridView) root.findViewById(R.id.gv_child);

            this.root = root;

        }

    }
}
