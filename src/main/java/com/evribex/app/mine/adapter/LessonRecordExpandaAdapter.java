/*
 * Shows lesson-study records in an expandable list, grouped under string titles such as dates.
 * setList swaps in a map from group title to records plus an ordered list of titles, then
 * refreshes the list. Group and child counts come from the map, while group titles and child
 * lookups come from the title list. Each row view is inflated once and reused through a holder
 * stored in its tag. A group whose title equals today's date shows 今天, and tapping a child opens
 * that lesson's detail screen.
 */
package com.evribex.app.mine.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.mine.bean.ClassRecordEntity;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LessonRecordExpandaAdapter extends BaseExpandableListAdapter {
    /**
     * Maps each group title to the records shown under it. It starts empty, but setList may store
     * null, and both count methods then report 0.
     */
    private ArrayMap<String, List<ClassRecordEntity>> map = new ArrayMap<>();
    private List<String> group = new ArrayList<>();
    private Context context;

    public LessonRecordExpandaAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayMap<String, List<ClassRecordEntity>> map, List<String> group) {
        this.map = map;
        this.group = group;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (map == null) {
            return 0;
        } else {
            // Counts the distinct keys in the map, not the entries of the title list.
            return map.keySet().size();
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (map == null) {
            return 0;
        } else {
            // keyAt indexes the map's own key order, and the group's size is read from there.
            return map.get(map.keyAt(groupPosition)).size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only index errors are caught. An out-of-range group or child yields null, which
        // getChildView treats as nothing to bind.
        try {
            String key = group.get(groupPosition);
            return map.get(key).get(childPosition);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returning false tells the list not to rely on them
        // across data changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holderGroup;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandalist_lesson_group, null);
            holderGroup = new ViewHolderGroup(convertView);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (ViewHolderGroup) convertView.getTag();
        }
        String groupName;
        // Titles are read from the group list in forward order, the same order getChild uses, so a
        // group's title and its children line up.
        groupName = group.get(groupPosition);
        // The title must match today's date in yyyy-MM-dd form in the device's default time zone
        // to become 今天. Any other string, whether another date or not a date at all, is shown
        // unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (sdf.format(System.currentTimeMillis()).equals(groupName)) {
            holderGroup.tv_parentTime.setText("今天");
        } else {
            holderGroup.tv_parentTime.setText(groupName);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild holderChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandalist_lesson_child, null);
            holderChild = new ViewHolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (ViewHolderChild) convertView.getTag();
        }
        final ClassRecordEntity entity = (ClassRecordEntity) getChild(groupPosition, childPosition);
        // With no entity, the recycled row is returned as it is, still showing whatever it last
        // held.
        if (entity == null) {
            return convertView;
        }
        try {
            // The cover image is loaded only when a cover URL exists; text and the click handler
            // are always set.
            if (entity.getCoverPicUrl() != null) {
                String imgUrl = entity.getCoverPicUrl();
                ImageLoadHelper.loadImageWithRRect(context, imgUrl, holderChild.iv_lesson_image);
            }
            holderChild.tv_lesson_time.setText("已学习了" + entity.getTotalTime() + "分钟");
            holderChild.tv_lesson_title.setText(entity.getCourseName());
            // A new listener is set on each bind so the captured entity always belongs to the row
            // now shown. The tap is handled through NoDoubleClickUtils' onNoDoubleClick.
            convertView.setOnClickListener(new NoDoubleClickUtils() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The numeric course id is turned into a String by concatenating it with "".
                    ActionManage.Companion.builder().doIntentLessonDetail(LessonRecordExpandaAdapter.this.context, entity.getCourseId() + "");
                }
            });
        } catch (NullPointerException e) {

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves unselectable; taps are served by the listener set on the row
        // view.
        return false;
    }

    /**
     * Caches the three child widgets found once per inflated row.
     */
    class ViewHolderChild {
        public final View root;
        public final TextView tv_lesson_title;
        public final TextView tv_lesson_time;
        public final ImageView iv_lesson_image;


        public ViewHolderChild(View view) {
            tv_lesson_title = view.findViewById(R.id.tv_lesson_title);
            tv_lesson_time = view.findViewById(R.id.tv_lesson_time);
            iv_lesson_image = view.findViewById(R.id.iv_lesson_image);
            this.root = view;
        }
    }

    /**
     * Caches the title widget of a group row.
     */
    class ViewHolderGroup {
        public final View root;
        public final TextView tv_parentTime;

        public ViewHolderGroup(View view) {
            tv_parentTime = view.findViewById(R.id.tv_parentTime);
            this.root = view;
        }
    }

}
