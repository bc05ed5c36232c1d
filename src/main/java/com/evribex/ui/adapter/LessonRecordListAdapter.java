/*
 * Lists recorded lecture entries in an adapter built on BaseHighLightAdapter, showing teacher
 * nickname, title, duties, company, a time text and study progress for each. getView reuses the
 * recycled view when given one, and inflates a new row with its ViewHolder tag only when needed.
 * bindView then fills the row and sets its click handler. Tapping a row opens LessonDetailActivity
 * for that lecture's id. getList exposes the live backing list, setList replaces it and addList
 * appends to it, and none of them triggers a redraw.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.RecordingLecturesResponse;
import com.evribex.ui.activity.LessonDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class LessonRecordListAdapter extends BaseHighLightAdapter {
    private Context mContext;
    private LayoutInflater mInflater = null;
    List<RecordingLecturesResponse.DataEntity.ListEntity> list = new ArrayList<>();


    public LessonRecordListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public List<RecordingLecturesResponse.DataEntity.ListEntity> getList() {
        // Returns the adapter's own list, not a copy, so changes made through it change what the
        // rows show.
        return list;
    }

    public void setList(List<RecordingLecturesResponse.DataEntity.ListEntity> list) {
        this.list = list;
    }

    public void addList(List<RecordingLecturesResponse.DataEntity.ListEntity> list) {
        // Appends into whichever list setList last installed, so the new entries follow the
        // current rows.
        this.list.addAll(list);

    }

    @Override
    public int getCount() {
        // A list set to null counts as empty here instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; no ids come from the entity.
        return 0;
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
        View convertView = mInflater.inflate(R.layout.lesson_record_list_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, final int position) {
        // This cast depends on createView having stored the ViewHolder in the tag of every row it
        // inflates.
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // Declared final so the click handler created below can read this row's entity.
        final RecordingLecturesResponse.DataEntity.ListEntity entity = list.get(position);
        // 设置标题
        viewHolder.tvteacher.setText(entity.getUserNickName());
        viewHolder.tvtitle.setText(entity.getName());
        viewHolder.tvhead.setText(entity.getUserDuties());
        viewHolder.tvhospital.setText(entity.getUserCompany());
        viewHolder.tvtime.setText(entity.getDistanceNowTime());
        //设置时间
        viewHolder.tvtime.setText(entity.getDistanceNowTime());
        // Shows getTotalTime as a minute count; for example, 12 gives 你已经学习到12分钟.
        viewHolder.tvprogress.setText("你已经学习到"+entity.getTotalTime()+"分钟");
        // The handler is replaced on each bind, so a recycled row opens the lecture it currently
        // shows; PerfectClickListener delivers taps through onNoDoubleClick.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, LessonDetailActivity.class);
                // The detail screen receives only the lecture id, under the key courseId.
                intent.putExtra("courseId", entity.getId());
                mContext.startActivity(intent);
            }
        });
    }

    public class ViewHolder {


        public final View root;
        public final TextView tvprogress;
        public final TextView tvtitle;
        public final TextView tvteacher;
        public final TextView tvhead;
        public final TextView tvhospital;
        public final TextView tvtime;


        /**
         * Looks each TextView up once per inflated row, so later binds reuse the references
         * instead of calling findViewById again.
         */
        public ViewHolder(View root) {
            tvprogress = (TextView) root.findViewById(R.id.tv_progress);
            tvtitle = (TextView) root.findViewById(R.id.tv_title);
            tvteacher = (TextView) root.findViewById(R.id.tv_teacher);
            tvhead = (TextView) root.findViewById(R.id.tv_head);
            tvhospital= (TextView) root.findViewById(R.id.tv_hospital);
            tvtime= (TextView) root.findViewById(R.id.tv_time);
            this.root = root;
        }
    }
}
