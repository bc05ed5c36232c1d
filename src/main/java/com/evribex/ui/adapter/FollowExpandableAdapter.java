/*
 * Shows categories as expandable groups, each with at most one child row that holds a grid of that
 * category's items. A group row shows the category name and an arrow drawable that follows the
 * expanded state. The single child row gets a fresh FollowGridViewAdapter over the category's
 * child list each time it is bound. Categories come from setCategories, and until that is called
 * the group count is zero. Group and child views are inflated once, then rebound on reuse through
 * holders kept in each view's tag.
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

public class FollowExpandableAdapter extends BaseExpandableListAdapter{

    Activity activity;
    /**
     * Held by reference from setCategories and read by position in every group and child bind.
     */
    List<CategoryItem> categories;

    public FollowExpandableAdapter(Activity context){
        this.activity = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored: the whole child list of the group is returned, because the one
        // grid row stands for all of it.
        return categories.get(groupPosition).getChild();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A non-null category has exactly one child row, the grid, and a null entry has none. The
        // child list itself may be empty, in which case the grid shows no cells.
        return categories.get(groupPosition)==null?0:1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The view is inflated only when there is nothing to recycle. It is bound every time, so a
        // recycled grid row shows this group's items rather than the items of the group it last
        // held.
        if(convertView==null){
            convertView = createChildView(groupPosition);
        }

        bindChildView(convertView, groupPosition, childPosition);

        return convertView;
    }

    private View createChildView(int position){
        View convertView = LayoutInflater.from(activity).
                inflate(R.layout.filter_child_item, null);

        ChildViewHolder viewHolder = new ChildViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindChildView(View v, int groupPosition,int childPosition){

        ChildViewHolder viewHolder = (ChildViewHolder)v.getTag();


        List<CategoryDataEntity> entity = categories.get(groupPosition).getChild();
        // A new grid adapter is built on every bind. Focus flags toggled in the grid live on the
        // shared CategoryDataEntity objects, so they survive collapsing, re-expanding and
        // rebinding.
        FollowGridViewAdapter adapter = new FollowGridViewAdapter(activity, entity);
        viewHolder.gvchild.setAdapter(adapter);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public List<CategoryItem> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
    }


    @Override
    public Object getGroup(int position) {
        return categories.get(position);
    }

    @Override
    public int getGroupCount() {
        return categories==null?0:categories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are the positions themselves, and hasStableIds reports false, so ids are not
        // kept across data changes.
        return groupPosition;
    }

    @Override
    public View getGroupView(int position, boolean isExpand, View convertView,
                             ViewGroup parent) {

        if(convertView==null){
            convertView = createGroupView(position);
        }

        bindGroupView(convertView, position, isExpand);

        return convertView;
    }

    private View createGroupView(int position){

        View convertView = LayoutInflater.from(activity).
                inflate(R.layout.filter_parent_item, null);

        GroupViewHolder viewHolder = new GroupViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindGroupView(View v,int position,boolean isExpand){

        GroupViewHolder viewHolder = (GroupViewHolder)v.getTag();

        CategoryItem entity = categories.get(position);
        viewHolder.tvtitle.setText(entity.getName());

        // The arrow background is set in both branches, so a recycled group view never keeps the
        // arrow of its previous expanded state.
        if(isExpand){
            viewHolder.imgarrow.setBackgroundResource(R.drawable.btn_fenleizhankai);
        }else{
            viewHolder.imgarrow.setBackgroundResource(R.drawable.btn_fenleiguanbi);
        }

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Views of one group row, created with the inflated row and kept in its tag.
     */
    public class GroupViewHolder{
        public final TextView tvtitle;

        public final ImageView imgarrow;
        public final View root;

        public GroupViewHolder(View root) {
            tvtitle = root.findViewById(R.id.tv_title);
            imgarrow = root.findViewById(R.id.img_arrow);
            this.root=root;
        }
    }

    /**
     * Holds the grid of one child row, created with the inflated row and kept in its tag.
     */
    public class ChildViewHolder{
        public final GridView gvchild;
        public final View root;

        public ChildViewHolder(View root){
            gvchild = root.findViewById(R.id.gv_child);
            this.root = root;
        }
    }


}
