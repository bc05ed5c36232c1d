/*
 * Drives a two-level expandable list: group rows show a company name, a picture and an update
 * marker, and child rows show one content item under that company. Data arrives through setList as
 * a group list plus a parallel list of child lists, where child.get(i) holds the items of group i.
 * Child rows use one of two layouts, picked by getChildType from the item's fromType. Taps on
 * either level are passed as positions to the OnViewClickListener given at construction, and that
 * listener decides what happens next.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.MeetingSourcesEntity;
import com.evribex.entity.network.MeetingTitleEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.view.CircleImageView;
import com.evribex.util.StringUtil;

import java.util.List;

/**
 * 描述: 我的会议
 */

public class MyMeetingExpandableAdapter extends BaseExpandableListAdapter {
    private LayoutInflater mInflater;
    /**
     * Indexed in step with group: entry i lists the children of group i, and a null entry means
     * that group has no children.
     */
    private List<List<MeetingSourcesEntity>> child;
    private List<MeetingTitleEntity> group;
    private Context context;
    private OnViewClickListener listener;

    /**
     * Child view types returned by getChildType: a fromType of "3" selects NEWS, and every other
     * value selects LESSON.
     */
    private static final int NEWS = 1;
    private static final int LESSON = 2;

    public MyMeetingExpandableAdapter(Context context, OnViewClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Stores both lists as given without notifying the list view, so the caller calls
     * notifyDataSetChanged afterwards. child needs an entry for every group index, since
     * getChildrenCount reads child.get(i) for each group i.
     */
    public void setList(List<MeetingTitleEntity> group, List<List<MeetingSourcesEntity>> child) {
        this.group = group;
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as no groups, so the adapter can be attached before setList is
        // called.
        return group == null ? 0 : group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return child.get(groupPosition) == null ? 0 : child.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not rely on ids
        // to match rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holderGroup;
        // Reuses the given row with its cached ViewHolderGroup, and inflates a new row only when
        // none is given.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.expandalist_mymeeting_group, null);
            holderGroup = new ViewHolderGroup(convertView);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (ViewHolderGroup) convertView.getTag();
        }

        // Only group 0 hides groupIndicator_view. The visibility is set both ways because a
        // recycled row may have shown another position before.
        if (groupPosition == 0) {
            holderGroup.groupIndicator_view.setVisibility(View.GONE);
        } else {
            holderGroup.groupIndicator_view.setVisibility(View.VISIBLE);
        }


        MeetingTitleEntity entity = group.get(groupPosition);
        holderGroup.tv_companyName.setText(entity.getCompanyName());
        // Picture and border are set only when a URL exists; otherwise both are cleared.
        if (!StringUtil.isEmpty(entity.getCompanyPic())) {
            ImageLoadHelper.loadImage(context, Uri.parse(entity.getCompanyPic()), holderGroup.iv_companyPic);
            holderGroup.iv_companyPic.setBorderWidth(1);
            holderGroup.iv_companyPic.setBorderColor(context.getResources().getColor(R.color.grey_6));
        } else {
            holderGroup.iv_companyPic.setImageDrawable(null);
            holderGroup.iv_companyPic.setBorderWidth(0);
        }
        // Set both ways so a recycled row does not keep the update marker of the group it showed
        // before.
        if (entity.isUpdate()) {
            holderGroup.iv_update.setVisibility(View.VISIBLE);
        } else {
            holderGroup.iv_update.setVisibility(View.GONE);
        }

        // Group taps are reported to the listener by position. With no listener set, the tap does
        // nothing here.
        convertView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.group(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildTypeCount() {
        return 3;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Example: a fromType of "3" gives NEWS (1), while "2", any other value or null gives
        // LESSON (2). The null case works because equals is called on the literal.
        return "3".equals(child.get(groupPosition).get(childPosition).getFromType()) ? NEWS : LESSON;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final MeetingSourcesEntity entity = child.get(groupPosition).get(childPosition);
        // The type decides which layout a new row inflates. The list reuses a convertView only for
        // a child of the same type, because it keeps recycled views apart by getChildType.
        int type = getChildType(groupPosition, childPosition);
        ViewHolderChild holderChild;
        if (convertView == null) {
            if (type == NEWS) {
                convertView = mInflater.inflate(R.layout.expandalist_mymeeting_child1, null);
            } else {
                convertView = mInflater.inflate(R.layout.expandalist_mymeeting_child2, null);
            }
            // One holder class serves both child layouts, and each recycled row carries it in its
            // tag.
            holderChild = new ViewHolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (ViewHolderChild) convertView.getTag();
        }

        if (!StringUtil.isEmpty(entity.getPicUrl())) {
            ImageLoadHelper.loadImage(context, Uri.parse(entity.getPicUrl()), holderChild.iv_pic);
        }
        holderChild.tv_title.setText(entity.getTitle());
        holderChild.tv_time.setText(entity.getExt1());
        holderChild.tv_see.setText(entity.getClickNum());
        holderChild.tv_source.setText(entity.getNickName());


        // Only a fromType of "2" writes the video length into tv_lesson. Because "2" is not "3",
        // these rows always use the LESSON layout.
        if ("2".equals(entity.getFromType())) {
            holderChild.tv_lesson.setText(entity.getVideoLen());
        }

        // Child taps go to the listener with both positions, which it can pass to getChild to find
        // the tapped item.
        convertView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.child(groupPosition, childPosition);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Receives taps as positions into the lists given to setList. The field holding it may be
     * null, and then taps are ignored.
     */
    public interface OnViewClickListener {
        void group(int groupPosition);

        void child(int groupPosition, int childPosition);
    }

    /**
     * Caches a group row's views in the row's tag. iv_companyPic is a CircleImageView, so its
     * border width and color can be set.
     */
    class ViewHolderGroup {
        public final TextView tv_companyName;
        public final ImageView iv_update;
        public final CircleImageView iv_companyPic;
        public final View root;
        public final View groupIndicator_view;

        public ViewHolderGroup(View root) {
            tv_companyName = (TextView) root.findViewById(R.id.tv_companyName);
            iv_update = (ImageView) root.findViewById(R.id.iv_update);
            iv_companyPic = (CircleImageView) root.findViewById(R.id.iv_companyPic);
            groupIndicator_view = root.findViewById(R.id.groupIndicator_view);
            this.root = root;
        }
    }

    class ViewHolderChild {
        public final TextView tv_source;
        public final TextView tv_see;
        public final TextView tv_time;
        public final TextView tv_title;
        public final ImageView iv_pic;
        public final View root;
        public final TextView tv_lesson;

        public ViewHolderChild(View root) {
            iv_pic = (ImageView) root.findViewById(R.id.iv_pic);
            tv_title = (TextView) root.findViewById(R.id.tv_title);
            tv_lesson = (TextView) root.findViewById(R.id.tv_lesson);
            tv_time = (TextView) root.findViewById(R.id.tv_time);
            tv_see = (TextView) root.findViewById(R.id.tv_see);
            tv_source = (TextView) root.findViewById(R.id.tv_source);
            this.root = root;
        }
    }
}
