/*
 * Binds live sessions to list rows showing the title, author details and start time. Each row also
 * has a status badge and a divider that is hidden under the last row. A tap records an analytics
 * click and always opens LiveDetailActivity with the session id as courseId. getView inflates and
 * tags a ViewHolder only when no view is passed in, and bindView resets each field, including
 * hiding the badge before deciding whether to show it. The NoScrollListView passed to setListview
 * is only stored and returned; no other method here reads it.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.LivingEntity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.ui.view.NoScrollListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 直播listview adapter
 */
public class MainLiveLisetAdapter extends BaseHighLightAdapter {
    List<LivingEntity> list;
    private LayoutInflater mInflater = null;
    private Context mContext;
    private NoScrollListView listview;

    public MainLiveLisetAdapter(Context context) {
        this.list = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public List<LivingEntity> getList() {
        return list;
    }

    public void setList(List<LivingEntity> list) {
        // Replaces the list by reference. A null list makes getCount report 0.
        this.list = list;
    }

    public void addList(List<LivingEntity> list) {
        this.list.addAll(list);
    }

    public NoScrollListView getListview() {
        return listview;
    }

    public void setListview(NoScrollListView listview) {
        this.listview = listview;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position itself.
        return i;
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
        View convertView = mInflater.inflate(R.layout.liveand_list_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, int position) {
        final ViewHolder viewHolder = (ViewHolder) v.getTag();
        final LivingEntity entity = list.get(position);
        // The divider is hidden only on the final row. Because it is set both ways, a recycled row
        // that was last gets its divider back when bound to another position.
        if (position == list.size() - 1) {
            viewHolder.tv_live_xian.setVisibility(View.GONE);
        } else {
            viewHolder.tv_live_xian.setVisibility(View.VISIBLE);
        }
        // Text is set for every entry so a recycled row never keeps the previous entity's text;
        // the badge is shown only for live entries.
        viewHolder.tv_live_name.setText(entity.getName());
        viewHolder.tv_duties.setText(entity.getUserDuties());
        viewHolder.tv_hospital.setText(entity.getUserCompany());
        viewHolder.iv_full_name.setText(entity.getUserNickName());
        // format receives the start time as a number, which DateFormat treats as epoch
        // milliseconds, so a 09:05 local start shows "09:05".
        SimpleDateFormat startTime = new SimpleDateFormat("HH:mm");
        viewHolder.tv_live_time.setText(startTime.format(entity.getLiveStartTime()));
        viewHolder.iv_is_live.setVisibility(View.GONE);
        // Only live entries get a badge. Entries flagged isAfter show icon_jijiangkaishi once less
        // than a minute remains before the start, and other live entries show icon_zhibozhong.
        if (entity.isLiveing()) {
            if (entity.isAfter()) {
                // Example: with a 10:00:00 start and the time now 09:59:30, the sum is 10:00:30,
                // which is past the start, so the badge shows. At 09:58:30 the sum is 09:59:30 and
                // the badge stays hidden.
                long system = System.currentTimeMillis() + 60 * 1000;
                if (system > entity.getLiveStartTime()) {
                    viewHolder.iv_is_live.setVisibility(View.VISIBLE);
                    viewHolder.iv_is_live.setBackgroundResource(R.drawable.icon_jijiangkaishi);
                }
            } else {
                viewHolder.iv_is_live.setVisibility(View.VISIBLE);
                viewHolder.iv_is_live.setBackgroundResource(R.drawable.icon_zhibozhong);
            }
        }
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Tracking runs before navigation, and its exceptions are caught, so the screen
                // still opens.
                dataEmbeddingPoint("app_tuijian_dianjizhibo", entity);
                Intent intent = new Intent(mContext, LiveDetailActivity.class);
                intent.putExtra("courseId", entity.getId());
                mContext.startActivity(intent);
            }
        });
    }

    private void dataEmbeddingPoint(String event, LivingEntity entity) {
        try {
            JSONObject properties = new JSONObject();
            // Sends the id and name under the target and title keys, through the no-argument
            // getSensorsDataAPI.
            properties.put("target", entity.getId());
            properties.put("title", entity.getName());
            SensorsDataApiManage.getSensorsDataApiManageInstance().
                    trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(), event, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Child views are looked up once at inflation and reused on every rebind.
     */
    public class ViewHolder {
        public final View root;
        public final TextView tv_live_time;
        public final TextView tv_live_name;
        public final TextView iv_full_name;
        public final TextView tv_duties;
        public final TextView tv_hospital;
        public final TextView tv_live_xian;
        public final ImageView iv_is_live;

        public ViewHolder(View root) {
            tv_live_time = (TextView) root.findViewById(R.id.tv_live_time);
            tv_live_name = (TextView) root.findViewById(R.id.tv_live_name);
            iv_full_name = (TextView) root.findViewById(R.id.iv_full_name);
            tv_hospital = (TextView) root.findViewById(R.id.tv_hospital);
            tv_duties = (TextView) root.findViewById(R.id.tv_duties);
            tv_live_xian = (TextView) root.findViewById(R.id.tv_live_xian);
            iv_is_live = (ImageView) root.findViewById(R.id.iv_is_live);
            this.root = root;
        }
    }
}
