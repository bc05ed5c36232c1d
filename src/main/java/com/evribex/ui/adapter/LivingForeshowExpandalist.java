/*
 * Feeds an ExpandableListView from two parallel lists: group holds each header label, and child
 * holds, at the same index, the LivingEntity items under that header. getGroupView writes the
 * label into a recycled or newly inflated group row. getChildView fills a child row with the
 * header label plus start time, the teacher picture and text fields, a separator and a status tag.
 * Clicking a child records APP_ITEM_LIVE through dataEmbeddingPoint and opens LiveDetailActivity
 * with the entity id. Both lists are kept by reference, so counts and rows follow their current
 * contents.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.LivingEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.LiveDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LivingForeshowExpandalist extends BaseExpandableListAdapter{

    private Context context;
    private List<String> group;
    private List<List<LivingEntity>> child;

    /**
     * child must have an entry for every group index, since getChildrenCount and getChildView
     * index it by groupPosition.
     */
    public LivingForeshowExpandalist(Context context,List<String> group,List<List<LivingEntity>> child){
        this.context = context;
        this.group = group;
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return child.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are plain positions, in line with hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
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
        ViewHolderGroup holder;
        // Holder reuse: a new view is inflated and tagged once, and a recycled view hands its
        // holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandalist_group, null);
            holder = new ViewHolderGroup(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        holder.tv_weekandtime.setText(group.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandalist_child, null);
            holder = new ViewHolderChild(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }
        final LivingEntity entity = child.get(groupPosition).get(childPosition);

        // Locale.US keeps the HH:mm digits fixed whatever the device locale is; the time zone is
        // still the device default.
        SimpleDateFormat startTime = new SimpleDateFormat("HH:mm", Locale.US);

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(entity.getLiveStartTime());
        // AM_PM is 0 before noon and 1 after. Either branch sets tv_time to the group label, a
        // space and the 24-hour start time, such as the label followed by " 09:30".
        int Apm = mCalendar.get(Calendar.AM_PM);
        if (Apm == 0) {
            holder.tv_time.setText(group.get(groupPosition) + " " + startTime.format(entity.getLiveStartTime()));
        } else {
            holder.tv_time.setText(group.get(groupPosition) + " " + startTime.format(entity.getLiveStartTime()));
        }
        // A non-empty picture address is loaded as a circle. Otherwise the image is cleared, so a
        // recycled row does not keep the previous teacher's picture.
        if (!TextUtils.isEmpty(entity.getUserPic()) && entity != null && entity.getUserPic() != null ) {
             ImageLoadHelper.loadCircleImage(context,Uri.parse(entity.getUserPic()),holder.img_teacher_head);
        } else {
            holder.img_teacher_head.setImageDrawable(null);
        }
        // 最后一组的最后一项隐藏分隔线
        if ( groupPosition == child.size() - 1 && childPosition == child.get(groupPosition).size() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // The tag is shown for entities that are not isSoonLive. For those that are, it is made
        // INVISIBLE, so it keeps its space in the layout.
        if (!entity.isSoonLive()) {
            holder.is_has_live.setVisibility(View.VISIBLE);
        } else {
            holder.is_has_live.setVisibility(View.INVISIBLE);
        }

        holder.tv_title.setText(entity.getName());
        holder.tv_duties.setText(entity.getUserDuties());
        holder.tv_hospital.setText(entity.getUserCompany());
        holder.tv_teacher.setText(entity.getUserNickName());

        // Set on each bind, so a recycled row opens the entity it currently shows.
        convertView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dataEmbeddingPoint( "APP_ITEM_LIVE",entity);
                Intent intent =new Intent(context,LiveDetailActivity.class);
                intent.putExtra("courseId",entity.getId());
                context.startActivity(intent );
            }
        });
        return convertView;
    }
    /**
     * 神策数据埋点
     */
    private void dataEmbeddingPoint(String event, LivingEntity entity) {
        // Failures while building the JSON or sending through the SensorsDataApiManage instance
        // are caught and printed, so the click handler still goes on to navigate.
        try {
            JSONObject properties = new JSONObject();
            properties.put("item_id", entity.getId());
            properties.put("course_name", entity.getName());
            SensorsDataApiManage. getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(), event, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returning false leaves child taps to the listener set on each row view rather than to the
     * list's own child-click handling.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    class ViewHolderGroup {
        public final View root;
        public final TextView tv_weekandtime;
        public ViewHolderGroup(View root) {
            tv_weekandtime = (TextView) root.findViewById(R.id.tv_weekandtime);
            this.root = root;
        }
    }

    /**
     * line and is_has_live are private, but getChildView can still reach them because this is an
     * inner class of the adapter.
     */
    class ViewHolderChild{
        public final View root;
        public final TextView tv_time;
        public final TextView tv_title;
        public final ImageView img_teacher_head;
        public final TextView tv_teacher;
        public final TextView tv_duties;
        public final TextView tv_hospital;
        private final ImageView line;
        private final TextView is_has_live;

        public ViewHolderChild(View root) {
            tv_time = (TextView) root.findViewById(R.id.tv_time);
            tv_title = (TextView) root.findViewById(R.id.tv_title);
            tv_teacher = (TextView) root.findViewById(R.id.tv_teacher);
            tv_duties = (TextView) root.findViewById(R.id.tv_duties);
            tv_hospital = (TextView) root.findViewById(R.id.tv_hospital);
            img_teacher_head = (ImageView) root.findViewById(R.id.img_teacher_head);
            this.root = root;
            line = (ImageView) root.findViewById(R.id.line);
            is_has_live = (TextView) root.findViewById(R.id.is_has_live);
        }

    }

}
